/*
 * Holds one row of a consultant list and also serves as a multi-type adapter item, where `type`
 * selects the row kind. Helper methods turn raw server fields into display text: description,
 * time, reservability, consultation mode, address and rank. `formatAddressInfo` caches its result
 * in `formatAddressStr`, so later edits to `cities` or `consultationRoom` are not reflected while
 * that cache holds non-empty text.
 */
package com.valneno.smileback.consult.filterList.model

import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.module.search.bean.JDMainSearchSelfConsultantEntity
import com.valneno.smileback.R

data class JDConsulListEntity(
    val annualAudit: String? = null,
    val avatarUrl: String? = null,
    val thumbUrl: String? = null,
    val certificate: List<String>? = null,
    val cities: List<String>? = null,
    val consultationGroup: List<String>? = null,
    var consultationPrice: Int? = null,
    val enterprisePrice: Int? = null,
    var first_reservation_time_format: String? = null,
    val consultationRoom: List<String>? = null,
    val consultationTime: String? = null,
    val consultationType: String? = null,
    val educationHistory: List<String>? = null,
    val expertDirection: String? = null,
    val expertField: List<String>? = null,
    val gender: String? = null,
    val id: String? = null,
    val identity: String? = null,
    val consultantLabel: String? = null,
    val introduction: String? = null,
    val realName: String? = null,
    val workProcess: String? = null,
    val matchType: List<String>? = null,
    var matchTypeStr: String? = null,
    var reservationStatus: String? = null,
    var advertImage: String? = null,
    var advertLink: String? = null,
    var selfVos: List<JDMainSearchSelfConsultantEntity>? = null,
    var type: Int = 0,
    var index: Int = 0,
) : MultiItemEntity {

    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    var formatAddressStr: String? = null

    /**
     * The adapter picks a layout from this value, which is expected to be one of the TYPE_
     * constants below.
     */
    override fun getItemType() = type

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_RECOMMEND_HEADER = 4
        const val TYPE_CM = 3
        const val TYPE_CONSULTANT = 0
        const val TYPE_ADVERT = 2
        const val TYPE_SELF_CONSULTANT = 5
        const val TYPE_UNKNOWN = 7
        const val TYPE_FOOTER = 6
    }

    /**
     * Gives the introduction text, or an empty builder when the introduction is null or empty.
     */
    fun getDescInfo() = StringBuilder().apply {
        if (introduction.isNullOrEmpty()) return@apply
        if (this.isNotEmpty()) append(" ")
        append(this@JDConsulListEntity.introduction)
    }

    fun getSimpleDescInfo(): StringBuilder {
        return StringBuilder().apply {
            // Formats `consultationTime` through a string resource. It stays empty when there is
            // no time.
            if (!consultationTime.isNullOrEmpty()) append(Utils.getApp().getString(R.string.consult_expert_time, consultationTime))
        }
    }

    /**
     * 可约状态映射
     */
    fun isReducible() = reservationStatus.isNullOrEmpty() || reservationStatus == "可约"

    /**
     * 咨询方式文案
     */
    fun formatConsultationType(): String {
        // Any unlisted or null type gives an empty string.
        return when (consultationType) {
            "video" -> {
                "视频咨询"
            }
            "offline" -> {
                "面对面咨询"
            }
            "offlineOrVideo" -> {
                "面/视咨询"
            }
            else -> ""
        }
    }

    /**
     * 地址展示
     */
    fun formatAddressInfo(): String? {
        if (!formatAddressStr.isNullOrEmpty()) return formatAddressStr
        // With no cities, this returns the cache as it stands (null or empty) without building
        // anything.
        if (cities.isNullOrEmpty()) return formatAddressStr
        StringBuilder().run {
            cities.forEachIndexed { index, city ->
                if (city.isNullOrEmpty()) return@forEachIndexed
                if (isNotEmpty()) append("/")
                // For a city string with more than three comma parts, the second-to-last part is
                // used: "a,b,c,d" gives "c". Otherwise the last part is used: "a,b" gives "b".
                with(city.split(",")) {
                    if (size > 3) {
                        append(this[size - 2])
                    } else {
                        append(this[size - 1])
                    }
                }
                // Rooms pair with cities by position. Skipped empty cities still use up their
                // index, so cities ["x,y"] and rooms ["R1"] give "y R1".
                if (consultationRoom.isNullOrEmpty() || consultationRoom.size < index + 1) return@forEachIndexed
                consultationRoom.elementAtOrNull(index)?.run {
                    append(" ").append(this)
                }
            }
            // An empty result is stored but fails the check at 96, so it is rebuilt on the next
            // call.
            formatAddressStr = toString()
        }
        return formatAddressStr
    }

    /**
     * 中文职级
     */
    fun identityCn(): String {
        return when (identity) {
            "matureCounselor" -> "成熟"
            "noviceCounselor" -> "新手"
            "traineeCounselor" -> "实习"
            "studentCounselor" -> "学员"
            else -> "未知"
        }
    }

    /**
     * 职级序号
     */
    fun identityInt(): Int {
        // Unknown identities map to -1, below every listed rank.
        return when (identity) {
            "matureCounselor" -> 0
            "noviceCounselor" -> 1
            "traineeCounselor" -> 2
            "studentCounselor" -> 3
            else -> -1
        }
    }
}
