/*
 * Holds the data for a course detail screen as one root data class, with nested classes for each
 * nullable section: status and button, pricing and group buying, period, learning, homework,
 * diploma, sharing, deposit presale and others. The root and several nested classes add small
 * helpers that turn integer codes into boolean checks or pick a value only when a flag allows it.
 * Some fields are `var` and change after the object is built, so holders of the same instance see
 * those changes. Banner implements Parcelable by hand, and its write and read steps must keep the
 * same field order.
 */
package com.valneno.smileback.course.detail.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.ColorUtils
import com.valneno.module.course.plan.model.CourseActivityInfo
import com.valneno.smileback.R
import com.valneno.smileback.main.share.ShareData

/**
 * Every section except has_collect and has_purchase is nullable, so callers must null-check a
 * section before reading it. has_collect and nice_homework_popup are `var` and can be reassigned
 * on the existing instance.
 */
data class JDCourseBaseInfo(
    val course_status_info: CourseStatusInfo?,
    var has_collect: Boolean,    //是否收藏课程
    val has_purchase: Boolean,   //是否购买课程
    val course_cover_list: List<Banner>?,
    val course_info: CourseInfo?,
    val period_info: PeriodInfo?,
    val learn_info: LearnInfo?,
    val homework_info: HomeworkInfo?,
    val diploma_info: DiplomaInfo?,
    val present_course: PresentCourse?,
    val evaluation_vo: JDCourseDetailEvaluation?,
    val product_info: ProductInfo?,
    val sharing_info: JDCourseSharing?,
    val referer_info: RebateInfo?,
    val product_limitation: ProductLimitation?,
    val course_hall_link_url: String?,
    val button_status: Int?,
    val active_status: Int?,
    val active_explain: String?,
    val price_info: JDPriceInfo?,
    val evaluate_popup: JDEvaluatePop?,
    val cart_link_url: String?,
    val cert_status: JDCertStatus?,
    var nice_homework_popup: HomeworkPopup?,
    val deposit_balance: JDDepositBalance?,
    val view_status: JDCourseViewStatus?,
    val consult_discount: JDCourseConsultDiscount? = null,
    val arrangement: JDCourseArrangement? = null,
    val course_service: JDCourseServiceData? = null,
) {
    /**
     * Gives end_point only when product_limitation exists and has_limitation is true. For example,
     * has_limitation = false gives null even if end_point is set. The smart cast on
     * product_limitation works because it is a `val`.
     */
    val productLimitationUrl: String?
        get() = if (product_limitation != null && product_limitation.has_limitation) {
            product_limitation.end_point
        } else null

    /**
     * True only for active_status 2. A null or any other value gives false.
     */
    fun isNotOpenActive() = active_status == 2

    /**
     * Counts both status 6 (EXPIRED) and status 5 (RESTART) as expired. A null course_status_info
     * gives false.
     */
    fun isExpired(): Boolean {
        return course_status_info != null && (course_status_info.status_code == CourseStatusInfo.BUTTON_STATUS_EXPIRED || course_status_info.status_code == CourseStatusInfo.BUTTON_STATUS_RESTART)
    }

    //放开限制
    fun hideProductLimitation() {
        // Changes the shared ProductLimitation in place, so productLimitationUrl then returns
        // null. A data-class copy() is shallow, so any copies see the change too.
        if (product_limitation != null) {
            product_limitation.has_limitation = false
        }
    }

    class JDCourseServiceData(
        val services: List<String>? = null,
        val popup: String? = null,
    )
    class JDCourseArrangement(val link: String?)
    class JDCourseViewStatus(
        val first_after_start: Boolean?,
        val view_type: Int,
    ) {
        fun isHasTermOpenBefore() = view_type == TYPE_OPEN_BEFORE

        fun isNoneTerm() = view_type == TYPE_NO_TERM

        /**
         * Covers view types 30, 40, 50 and 60. Types 15, 17 and 20 are outside it.
         */
        fun isHasTerm() = TYPE_OPEN_BEFORE == view_type ||
                TYPE_OPEN_AFTER == view_type ||
                TYPE_OPEN_AFTER_A == view_type ||
                TYPE_OPEN_AFTER_B == view_type

        /**
         * Same set as isHasTerm minus 30, so a term that is not open yet (30) gives false here.
         */
        fun isOpenCourse() = TYPE_OPEN_AFTER == view_type ||
                TYPE_OPEN_AFTER_A == view_type ||
                TYPE_OPEN_AFTER_B == view_type

        companion object {
            /**
             * Not all of these constants are used: 15 and 17 appear in no helper of this class.
             */
            const val TYPE_OVER_AND_RESTART = 15
            const val TYPE_OPEN_BEFORE = 30
            const val TYPE_NO_TERM = 20
            const val TYPE_OPEN_AFTER = 40
            const val TYPE_OPEN_AFTER_A = 50
            const val TYPE_OPEN_AFTER_B = 60
            const val TYPE_OPEN_AFTER_OVER_AND_RESTART = 17
        }
    }

    data class CourseInfo(
        val id: String?,
        val category_id: Int,
        val all_updated: Boolean,
        val chapter_count: Int,
        val guide_url: Int,
        val welcome_url: String?,
        val media_type: Int,
        val period_tab_color: String?,
        val purchase_num: Int,
        val title: String?,
        val subtitle: String?,
        val course_image_url: String?,
        val audio_head_image_url: String?,
        val has_trail: Boolean = false,
        val update_chapter_count: String?,
        val guide_group: Boolean? = null, // 是否展示入群引导
        val guide_group_info: GuideGroupInfo? = null, // 入群引导相关信息

    ) {
        /**
         * A URL comes back only when guide_url is 2. A null or blank welcome_url still gives null,
         * so with guide_url = 2 and welcome_url = " " the result is null.
         */
        fun payGuideUrl(): String? {
            return if (guide_url == 2) {
                welcome_url?.takeUnless { it.isBlank() }
            } else {
                null
            }
        }
    }

    class CourseStatusInfo(
        val status_code: Int = BUTTON_STATUS_NONE,
        val bottom_button_is_display: Boolean,
        val bottom_button_is_enable: Boolean,
        val bottom_button_desc: String?,
        val bottom_button_color: String?,  //BEFE25
        val extra_info: ExtraInfo?,
        val question_answer_button: QuestionAnswerButton?,
        val pop_ups_info: QuestionAnswerButton?,  //底部弹框数据结构与右侧按钮结构一致
    ) {
        companion object {
            //按钮类型状态
            const val BUTTON_STATUS_NONE = 0
            const val BUTTON_STATUS_BUY = 1          //立即购买
            const val BUTTON_STATUS_REVIEW = 2
            const val BUTTON_STATUS_SELL_OUT = 3
            const val BUTTON_STATUS_SOLD_OUT = 4     //结课已售完
            const val BUTTON_STATUS_RESTART = 5      //结课重开
            const val BUTTON_STATUS_EXPIRED = 6      //课程已售完
            const val BUTTON_STATUS_GROUP_ON = 7     //拼团-进行中
            const val BUTTON_STATUS_FREE_RECEIVE = 8 //免费-领取
        }

        /**
         * Parses bottom_button_color with Color.parseColor. A null value, a format that throws, or
         * a parsed result of 0 (such as fully transparent black "#00000000") all fall back to the
         * R.color.course_buy_now resource.
         */
        fun buttonColor(): Int {
            val color = bottom_button_color?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    0
                }
            } ?: 0
            return if (color == 0) {
                ColorUtils.getColor(R.color.course_buy_now)
            } else color
        }
    }

    class ExtraInfo(
        val groupon_url: String?,
        val toast_text: String?
    )

    class QuestionAnswerButton(
        val is_display: Boolean,
        val title: String?,
        val subtitle: String?,
        val bottom_description: String?,
        val qrcode_url: String?,
        val link: String? = null,
        val consultant_link_url: String?,
        var activity_info: CourseActivityInfo? = null
    )

    data class PeriodInfo(
        val period_num: String?,
        val start_time: Long,
        val end_time: Long,
        val valid_time_desc: String?,
        val show_extension: Boolean?,
        val product_id: String?,
        val start_time_countdown: Long
    )

    /**
     * progress is an Int and rate a nullable String. They are stored side by side, and neither is
     * computed from the other here.
     */
    data class LearnInfo(
        val chapter_count: Int,
        val finish_count: Int,
        val progress: Int,
        val rate: String?,
        val rate_type: Int?,
    )

    data class HomeworkInfo(
        val has_homework: Boolean,
        val homework_count: String? = "",
        val finish_count: String? = "",
        val nice_count: String? = "",
        val rate: String?,
        val rate_type: Int?,
    )

    /**
     * integral is a non-null Int, while title, image and button_text may be null.
     */
    class HomeworkPopup(
        val need_alert: Boolean,
        val title: String?,
        val subtitle: String?,
        val image: String?,
        val integral: Int,
        val integral_task_user_id: String?,
        val button_text: String?,
    )

    data class DiplomaInfo(
        val diploma_title: String?,
        val diploma_copy: String?,
        val diploma_image_url: String?,
        val diploma_page_url: String?,
        val has_report: Boolean?,//是否有报告
        val report_pop: Boolean?,//是否弹出弹框
        val study_report_url: String? ,  //学习报告（h5）
    )

    data class PresentCourse(val course_id: String?)

    data class GuideGroupInfo(
        val applets_url: String?, // url 转小程序相关 host
        val bottom_copy: String?, // 底部文案
        val button_copy: String?, // 按钮文案
        val qr_code_url: String?, // 转小程序二维码
        val subtitle: String?, // 副标题
        val title:String?  // 标题
    )

    /**
     * Parcelable by hand: writeToParcel and createFromParcel must handle the same four fields in
     * the same order, an int flag first and then three strings.
     */
    data class Banner(
        val video_carousel: Boolean,
        val image_url: String?,
        val video_cover_url: String?,
        val file_id: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Boolean is stored as 1 or 0. On read, any nonzero int becomes true.
            out.writeInt(if (video_carousel) 1 else 0)
            out.writeString(image_url)
            out.writeString(video_cover_url)
            out.writeString(file_id)
        }

        class Creator : Parcelable.Creator<Banner> {
            /**
             * Reads the values in the order they were written; reordering either side would put
             * strings into the wrong fields.
             */
            override fun createFromParcel(parcel: Parcel): Banner {
                return Banner(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Returns an array of nulls of the requested size, for the Parcelable framework to
             * fill.
             */
            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Banner> = Creator()
        }
    }

    /**
     * Per the existing comment, price is in fen. product_activity_type defaults to 0 (none) when
     * not passed. member_set is `var` and can change after creation.
     */
    data class ProductInfo(
        val free_course: Int,
        val groupon: Groupon?,
        val id: String?,
        val price: Int,     //分
        val last_price: Int,
        val origin_price: Int,
        val product_activity_type: Int = PRODUCT_ACTIVITY_TYPE_NONE,
        val promotions_icon: String?,
        val purchase_count: Int,
        val specifications: List<Specification>?,
        val product_pay_intro: String?,
        val member_discount_price: Int?,
        val member_price: Int,
        var member_set: Int?,
        val member_specification_index: Int?,
        val referer_specification_index: Int?,
        val flash_sale: FlashSale?, //秒杀数据
        val is_added_cart: Boolean?, // 当前商品是否已经被加入购物车
        val deposit_link: String?,
        val deposit_text: String?,
        val deposit_text_bolds: List<String>?,
    ) {
        companion object {
            //活动类型
            const val PRODUCT_ACTIVITY_TYPE_NONE = 0
            const val PRODUCT_ACTIVITY_TYPE_PROMOTION = 1
            const val PRODUCT_ACTIVITY_TYPE_GROUP = 2
        }

        /**
         * Returns the groupon only for activity type 2. For type 0 or 1, a non-null groupon is
         * still hidden.
         */
        fun getGrouponData() = if (this.product_activity_type == PRODUCT_ACTIVITY_TYPE_GROUP) {
            groupon
        } else null

        /**
         * True for member_set 1 or 2. Null or any other value gives false.
         */
        fun isMemberCourse(): Boolean = member_set == 1 || member_set == 2

        /**
         * True only when free_course is exactly 1.
         */
        fun isFreeCourse() = free_course == 1
    }

    data class Specification(
        val id: String?,
        val price: Int,
        val specification_value: String?,
        val stock_count: Int,
        val specification_type: Int,
        val start_time: Long,
        val end_time: Long,
        val product_id: String?
    )

    data class Groupon(
        val groupon_status: Int,
        val id: Int,
        val groupon_group_id: String?,
        val people_no: Int,
        val price: Int,
        val under_image_url: String?,
        val left_image_url_by_status: String?,
        val start_time: Long,
        val end_time: Long,
        val time_diff_by_status: Long,   //当前时间和拼团结束之间的时间差
        val active_icon_url: String?,   //进行中状态icon
        var grouponList: List<JDGroupBuying>?,
    ) {
        /**
         * Declared in the class body, not the constructor, so it is left out of equals, hashCode,
         * toString and copy. It starts at 0 on every new instance, including one made by copy().
         */
        var endSystemTime: Long = 0

        companion object {
            const val GROUPON_STATUS_NONE = 0
            const val GROUPON_STATUS_START = 1
        }

        /**
         * True only for status 1. Status 0 and any other code give false.
         */
        fun isGrouponStart() = groupon_status == GROUPON_STATUS_START

        //返回第一个可参团的数据，没有则为 null
        fun getAllowJoinData() = this.grouponList?.firstOrNull { it.isAllowJoin() }
    }

    data class RebateInfo(
        val bonuses_price: Int,  //返现金额
        val discount_price: Int, // 返券金额
        val rank_url: String?,
        val my_wallet_url: String?,
        val title: String?,
        val content: String?,
        val picture: String?,
        val sharing_url: String?,
    ) {
        /**
         * Builds a new ShareData from title, content, picture and sharing_url. Any other ShareData
         * fields keep whatever the ShareData constructor sets.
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

    data class ProductLimitation(
        val end_point: String?,
        val form_id: Int,
        var has_limitation: Boolean
    )

    /**
     * Nullable activity fields sit beside a non-null end_time. Per the existing comments,
     * in_flash_sale uses 0/1 and price is in fen.
     */
    data class FlashSale(
        val time_diff_by_status: Long?,
        val in_flash_sale: Int?, // 是否开启秒杀 0--关闭 1--开启
        val end_time: Long,  // 秒杀结束时间
        val price: Long?,  // 秒杀活动价 分
        val flash_sale_course_id: String?, // 秒杀活动id
        val show_mark_price: Boolean?, // 是否展示秒杀标价
    )

    data class JDEvaluatePop(
        val button_text: String?,
        val title: String?,
        val image: String?,
        val bottom_text: String?,
        val subtitle: String?,
        val need_alert: Boolean?,
    )

    /**
     * Both lists of text entries may be null. has_diploma is a nullable Boolean, so callers must
     * treat null separately from false.
     */
    data class JDCertStatus(
        val diploma_texts: List<JDContentTexts>?,  //证书内容条目 展示
        val excellent_texts: List<JDContentTexts>?, //证书内容条目 提示
        val has_diploma: Boolean?, //是否可申请证书
    )

    data class JDContentTexts(
        val content: String?,
        val style: Int?, //样式 1：浅色；2：深色
    )

    //定金预售：活动相关信息等
    data class JDDepositBalance(
        var deposit_amount: Long?,
        var balance_amount: Long?,
        var balance_end_countdown:Long?,
        var balance_start_countdown:Long?,
        var can_pay_balance: Boolean?,
        var product_id: String?,
        var unpaid_balance: Boolean?,
        var show_bar: Boolean?,
        val bar_rule: String?,
        val bar_text: String?,
        val balance_end_time: String?,
        val balance_start_time: String?,
        val deduct_amount: String?,
        val delivery_price: String?,
        val deposit_end_time: String?,
        val deposit_start_time: String?,
        val name: String?,
        val deposit_end_countdown: Long?,
        val balance_description: String?,
        val show_info_button: Boolean?,
        val full_reduction_name: String?,
        val join_balance_start_text: String?,// 未开始文案 
        val pay_balance_end_text: String?, // 支付尾款剩余结束时间文案
    )

    //免费课咨询优惠
    data class JDCourseConsultDiscount(
        val is_consult_discount: Boolean?,
        val discount: Long?,
        val text: String?,
        val order_money: Long?,
    )
}
