/*
 * Holds one row of a consultant search list, where the type string selects which kind of row it
 * is: a consultant, a header, an advert, a match block, a recommendation header or a footer.
 * getItemType turns that string into the adapter's view type. Helper methods build display text
 * from the raw fields and decide the booking and price flags. detailUrl builds the link to open,
 * adding tracking query parameters. formatAddressInfo caches its result in a private field.
 */
package com.valneno.module.consult.search.model

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.module.search.bean.JDMainSearchSelfConsultantEntity
import com.valneno.smileback.R

/**
 * Every constructor field is nullable with a null default except type and index, so partial data
 * still builds. The private cache declared in the body is outside equals, hashCode and copy, so a
 * copy starts with an empty cache.
 */
data class JDConsulListEntity(
    val annualAudit: String? = null,
    val settleType:Int? = null,
    val avatarUrl: String? = null,
    val thumbUrl: String? = null,
    val cities: List<String>? = null,
    var consultationPrice: Int? = null,
    var eapAgreementPrice: Int? = null,  // eap协议价/省钱卡价
    var hasShips: Boolean? = null,  // 是否享有券
    val enterprisePrice: Int? = null,
    var first_reservation_time_format: String? = null,  // 可约时间标签
    val consultationRoom: List<String>? = null,
    val consultationTime: String? = null,
    val consultationType: String? = null,
    val expertDirection: String? = null,
    val gender: String? = null,
    val id: String? = null,
    val identity: String? = null,
    val consultantLabel: String? = null,
    val introduction: String? = null,
    val linkUrl: String? = null,
    val realName: String? = null,
    val storeInfo: String? = null,  // 咨询师门店信息
    val workProcess: String? = null,
    val matchType: List<String>? = null,  // 匹配度标签
    val certificate: List<String>? = null, // 职业证书
    val educationHistory: List<String>? = null, // 研究生以上/本科
    var matchTypeStr: String? = null,  // 匹配度文案
    var reservationStatus: String? = null, // 预约状态 "可约","不可约","审核中"
    var firstReservationTime: String? = null,  //"可约时间标签"


    var advertImage: String? = null,  // 广告图
    var advertLink: String? = null,  // 广告跳转链接
    var selfVos: List<JDMainSearchSelfConsultantEntity>? = null,  // 自营

    var annualReview:JDAnnualReviewInfo? = null, //年检信息

    var type: String = TYPE_CONSULTANT,
    var index: Int = 0,
    ): MultiItemEntity {

   
    // These constants stay numeric strings because getItemType parses them with toInt.
    companion object {
        // 心理咨询师
        const val TYPE_CONSULTANT = "0"

        // 列表头部
        const val TYPE_HEADER = "1"

        // 列表头部下方广告位
        const val TYPE_ADVERT = "2"

        // 列表头部下方匹配学院
        const val TYPE_MATCH = "3"

        // 推荐心理咨询师header
        const val TYPE_RECOMMEND_HEADER = "4"

        // 列表尾部
        const val TYPE_FOOTER = "6"

        // 未知
        const val TYPE_UNKNOWN = "7"

    }

    // Joins the formatted consultation time and the introduction with one space. If only one is
    // present it stands alone, and if neither is present the result is empty.
    fun getDescInfo() :StringBuilder {
        val sbInfo = StringBuilder()
        if (!consultationTime.isNullOrEmpty()) {
            sbInfo.append(
                Utils.getApp().getString(
                    R.string.consult_expert_time,
                    consultationTime
                )
            )
        }
        if (!introduction.isNullOrEmpty()) {
            if (sbInfo.isNotEmpty()) {
                sbInfo.append(" ")
            }
            sbInfo.append(introduction)
        }
        return sbInfo
    }

    override fun getItemType(): Int {
        // A type that is not a number makes toInt throw NumberFormatException.
        return type.toInt()
    }

    // The cache only counts as filled when it holds a non-empty string, so an empty result is
    // built again on the next call.
    private var formatAddressStr:String? = null
    fun formatAddressInfo(): String?{
        if (formatAddressStr.isNullOrEmpty() == false){
            return formatAddressStr
        } else {
            if (cities.isNullOrEmpty() == false){
                val builder = StringBuilder()
                // Each city is split on commas. With four or more parts the second to last is
                // kept, otherwise the last. For example "A,B,C,D" gives "C" and "A,B" gives "B".
                // Cities are joined with "/".
                cities.forEachIndexed { index, item ->
                    if (!item.isNullOrEmpty()) {
                        if (builder.isNotEmpty()) {
                            builder.append("/")
                        }
                        val items: List<String> = item.split(",")
                        val count = items.size
                        if (count > 3) {
                            // 多于三段时取倒数第二段
                            builder.append(items[count - 2])
                        } else {  //否则取最后一段
                            builder.append(items[count - 1])
                        }

                        // Rooms pair with cities by position. For cities ["A,B,C,D","X,Y"] and
                        // rooms ["R1"], the result is "C R1/Y".
                        if (!consultationRoom.isNullOrEmpty()) {
                            if (consultationRoom.size > index) {
                                val room: String? = consultationRoom[index]
                                if (room != null) {
                                    builder.append(" ")
                                    builder.append(room)
                                }

                            }
                        }
                    }
                }
                formatAddressStr = builder.toString()
            }
        }
        return formatAddressStr
    }

    fun formatConsultationType() :String {
        return when(consultationType){
            "offline" -> "面对面咨询"
            "video" -> "视频咨询"
            "offlineOrVideo" -> "面对面/视频"
            else -> ""
        }
    }

    // Values outside the four known identities map to "未知".
    fun identityCn(): String {
        return when(identity){
            // 1:新手 0:成熟 2:实习 3:学员
            "traineeCounselor" -> "实习"
            "matureCounselor" -> "成熟"
            "studentCounselor" -> "学员"
            "noviceCounselor" -> "新手"
            else -> "未知"
        }
    }

    // The numbers follow the code mapping in the comment above, and -1 marks an unknown identity.
    fun identityInt(): Int {
        return when(identity){
            // 1:新手 0:成熟 2:实习 3:学员
            "traineeCounselor" -> 2
            "matureCounselor" -> 0
            "studentCounselor" -> 3
            "noviceCounselor" -> 1
            else -> -1
        }
    }

    fun isReducible(): Boolean {
        // A missing or empty status counts as bookable, the same as "可约".
        return reservationStatus.isNullOrEmpty() || reservationStatus == "可约"
    }

    fun isShowEapPrice(): Boolean {
        // Needs a non-negative price and hasShips set to false. A null price or a null hasShips
        // hides the price, and a price of 0 with hasShips false shows it.
        return (eapAgreementPrice ?: -1) >= 0 && hasShips == false
    }

    fun detailUrl(utmSource: String?, utmContent: String?): String {
        // A non-empty linkUrl wins. Otherwise the path prefix comes from settleType, and any other
        // or null settleType falls back to "/experts/".
        val uri = if (!linkUrl.isNullOrEmpty()) {
            Uri.parse(linkUrl)
        } else {
            //设置默认跳转
            Uri.parse(
                when(settleType){
                    2->{
                        "/proprietary/$id"  // 专属顾问
                    }
                    3->{
                        "/forester/$id"  //森林顾问
                    }
                    4->{
                        "/experts_tob/$id"  //ToB顾问
                    }
                    else->{
                        "/experts/$id"
                    }
                }
            )
        }
        // This is a substring test on the raw query. Tracking is added only when the source is not
        // already there and utmSource is given. For example "/experts/42" with source "s" becomes
        // "/experts/42?jdxl_utm_source=s".
        if ((uri.query?.contains("jdxl_utm_source") != true)
            && !utmSource.isNullOrEmpty()) {
            val uriBuilder = uri.buildUpon()
            uriBuilder.appendQueryParameter("jdxl_utm_source", utmSource)
            // utmContent is only added together with utmSource, never by itself.
            if (!utmContent.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("jdxl_utm_content", utmContent)
            }
            return uriBuilder.build().toString()
        }
        return uri.toString()
    }
}
