/*
 * Models a course detail payload as nested data classes, with small helpers that turn raw fields
 * into UI decisions. The outer class derives expiry from the status code and exposes a limitation
 * endpoint until hideProductLimitation clears its flag. CourseStatusInfo picks a button color with
 * a resource fallback, Banner is parcelled by hand, and RebateInfo copies its share fields into a
 * ShareData. Apart from ProductLimitation.has_limitation and Groupon.endSystemTime, the fields are
 * read-only.
 */
package com.valneno.smileback.module.course.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.ColorUtils
import com.valneno.smileback.R
import com.valneno.smileback.main.share.ShareData

data class JDCourseBaseInfo(
    val course_status_info: CourseStatusInfo?, // 课程状态信息
    val has_collect: Boolean, // 是否收藏
    val has_purchase: Boolean, // 是否购买
    val course_cover_list: List<Banner>?, // 中间轮播视频
    val course_info: CourseInfo?, // 课程介绍
    val period_info: PeriodInfo?,
    val product_info: ProductInfo?, // 课程价格信息
    val sharing_info: JDCourseSharing?, // 分享信息
    val referer_info: RebateInfo?,
    val product_limitation: ProductLimitation?
) {
    /**
     * True for both the restart code 5 and the expired code 6, and false when status info is
     * absent.
     */
    val isExpired: Boolean
        get() {
            return course_status_info != null &&
                    (course_status_info.status_code == CourseStatusInfo.BUTTON_STATUS_EXPIRED ||
                    course_status_info.status_code == CourseStatusInfo.BUTTON_STATUS_RESTART)
        }

    /**
     * Recomputed on every read, so it returns null once hideProductLimitation has run on the same
     * ProductLimitation instance.
     */
    val productLimitationUrl: String?
        get() {
            return if (product_limitation != null &&
                product_limitation.has_limitation) {
                product_limitation.end_point
            } else {
                null
            }
        }

    /**
     * Mutates the nested object in place; every holder of that ProductLimitation sees the flag
     * cleared. Because has_limitation is a constructor var, this also changes that object's equals
     * and hashCode.
     */
    fun hideProductLimitation() {
        product_limitation?.has_limitation = false
    }

    data class CourseStatusInfo(
        val status_code: Int = BUTTON_STATUS_NONE,
        val bottom_button_is_display :Boolean,
        val bottom_button_is_enable :Boolean,
        val bottom_button_desc : String?,
        val bottom_button_color : String?,
        val extra_info: ExtraInfo?
    ) {
        companion object {
            // 不显示按钮
            const val BUTTON_STATUS_NONE = 0
            // 立即购买
            const val BUTTON_STATUS_BUY = 1
            // 复习该课程
            const val BUTTON_STATUS_REVIEW = 2
            // 售罄
            const val BUTTON_STATUS_SELL_OUT = 3
            // 售罄
            const val BUTTON_STATUS_SOLD_OUT = 4
            // 重新开始
            const val BUTTON_STATUS_RESTART = 5
            // 已过期
            const val BUTTON_STATUS_EXPIRED = 6
            // 点击进入团页面
            const val BUTTON_STATUS_GROUP_ON = 7
            // 点击免费领取
            const val BUTTON_STATUS_FREE_RECEIVE = 8
        }

        /**
         * Zero doubles as the "not parsed" marker, so a null string, an unparsable one or one that
         * parses to 0 all yield R.color.course_buy_now. For example, "#FF0000" returns 0xFFFF0000,
         * while "#00000000" parses to 0 and falls back.
         */
        fun buttonColor(): Int {
            var color = 0
            if (bottom_button_color != null) {
                try {
                    // Color.parseColor throws IllegalArgumentException on unknown formats; the
                    // empty catch leaves color at 0 so the fallback applies.
                    color = Color.parseColor(bottom_button_color)
                } catch (e: Exception) { }
            }
            return if (color == 0) {
                ColorUtils.getColor(R.color.course_buy_now)
            } else {
                color
            }
        }
    }

    data class ExtraInfo(
        val groupon_url: String?,
        val toast_text: String?
    )

    data class Banner(
        val video_carousel: Boolean,
        val image_url: String?,
        val video_cover_url: String?,
        val file_id: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Banner> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match the reads in createFromParcel exactly, since Parcel has no
         * field names. The Boolean travels as an Int, 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (video_carousel) 1 else 0)
            parcel.writeString(image_url)
            parcel.writeString(video_cover_url)
            parcel.writeString(file_id)
        }

        class Creator : Parcelable.Creator<Banner> {
            /**
             * Any non-zero Int reads back as true, mirroring the 1/0 written in writeToParcel. The
             * three strings may come back null.
             */
            override fun createFromParcel(`in`: Parcel): Banner {
                return Banner(
                    `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class CourseInfo(
        val id: String?,
        val category_id: Int,
        val all_updated: Boolean, // 判断课程是否更新完毕
        val chapter_count: Int, // 章节数
        val guide_url: Int, //购买展示欢迎信 2-跳转webview
        val welcome_url: String?, // 购买后欢迎信 Web 链接
        val media_type: Int, // 类型
        val period_tab_color: String?,
        val purchase_num: Int, // 购买人数
        val title: String?,
        val subtitle: String?,
        val course_image_url: String?,
        val audio_head_image_url: String?, // 音频播放页的图片
        val has_trail: Boolean = false // 课程试听
    ) {
        /**
         * Returns the welcome link only when guide_url is 2 and welcome_url has non-whitespace
         * text. Any other guide_url, or a null or blank link, gives null.
         */
        fun payGuideUrl(): String? {
            return if (guide_url == 2 && !welcome_url.isNullOrBlank()) {
                welcome_url
            } else {
                null
            }
        }
    }

    data class PeriodInfo(
        val period_num: String?,
        val start_time: Long,
        val end_time: Long
    )

    data class ProductInfo(
        val free_course: Int, // 是否免费
        val groupon: Groupon?, // 拼团
        val id: Int,
        val price: Int, // 现价
        val last_price: Int, // 升降价
        val origin_price: Int, // 原价
        val product_activity_type: Int = PRODUCT_ACTIVITY_TYPE_NONE,
        val promotions_icon: String?, // 活动标识
        val purchase_count: Int, // 购买人数
        val specifications: List<Specification>?,
        val product_pay_intro: String?
    ) {
        /**
         * Only the value 1 counts as free; any other integer is treated as paid.
         */
        fun isFreeCourse(): Boolean {
            return free_course == 1
        }

        companion object {
            // 普通活动
            const val PRODUCT_ACTIVITY_TYPE_PROMOTION = 1
            // 拼团活动
            const val PRODUCT_ACTIVITY_TYPE_GROUP = 2
            // 无活动
            const val PRODUCT_ACTIVITY_TYPE_NONE = 0
        }
    }

    data class Specification(
        val id: Int,
        val price: Int,
        val specification_value: String?,
        val stock_count: Int
    )

    data class Groupon(
        val groupon_status: Int,
        val id: Int,
        val groupon_group_id: Int,
        val people_no: Int,
        val price: Int,
        val under_image_url: String?,
        val left_image_url_by_status: String?,
        val start_time: Long, //  拼团开始时间
        val end_time: Long, //  拼团结束时间
        val time_diff_by_status: Long,
        val active_icon_url: String?
    ) {
        companion object {
            //  非拼团
            const val GROUPON_STATUS_NONE = 0
            //  开启拼团
            const val GROUPON_STATUS_START = 1
        }

        /**
         * Declared in the class body, so it is left out of the generated equals, hashCode, copy
         * and toString. A copy() therefore resets it to 0.
         */
        var endSystemTime: Long = 0 //  拼团结束时间 系统时间
    }

    data class RebateInfo(
        val bonuses_price: Int,
        val discount_price: Int,
        val rank_url: String?,
        val my_wallet_url: String?,
        val title: String?,//分享弹窗内容
        val content: String?,//分享弹窗内容
        val picture: String?,//分享弹窗内容
        val sharing_url: String? //分享连接
    ) {
        /**
         * Builds a fresh ShareData on each call and assigns the nullable fields as they are, so
         * missing values stay null.
         */
        fun convertShareData(): ShareData {
            val shareData = ShareData()
            shareData.title = title
            shareData.content = content
            shareData.image = picture
            shareData.link = sharing_url
            return shareData
        }
    }

    /**
     * has_limitation is a var only so that hideProductLimitation can switch it off after
     * construction.
     */
    data class ProductLimitation(
        val end_point: String?,
        val form_id: Int,
        var has_limitation: Boolean
    )

}
