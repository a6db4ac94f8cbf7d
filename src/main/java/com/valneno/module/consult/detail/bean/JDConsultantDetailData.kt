/*
 * Holds everything a consultant detail page shows, mostly nullable values with defaults, so any
 * field may be missing. The `var` fields can be set after construction, for example the column
 * block and the similar consultants filled on the client. A few members derive display decisions
 * from these fields: whether the column and process tabs show, whether the consultant is self-run
 * or absent, the relative detail path, and the price text. They read the current field values on
 * each call, so later assignments change their results.
 */
package com.valneno.module.consult.detail.bean

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.search.model.JDConsulListEntity

/**
 * `settledType` is the only constructor parameter without a default, so every construction must
 * pass it explicitly, even if only as null.
 */
data class JDConsultantDetailData(
    val annualAudit: String? = null,
    val trainingSummary: String? = null,
    val audioSeconds: String? = null,
    val audioUrl: String? = null,
    val avatarUrl: String? = null,
    val books: String? = null,
    val categoryId: String? = null,
    val certificate: List<String>? = null,
    val cities: String? = null,
    val consultationGroup: String? = null,
    val consultationPrice: Int? = null,
    val consultationRoom: String? = null,
    val consultationTime: String? = null,
    val consultationType: String? = null,
    val consultingRoomPhotos: MutableList<ConsultingRoomPhoto>? = null,
    val educationHistory: List<String>? = null,
    val enterDays: Int? = null,
    val experience: Experience? = null,
    val expertDirection: String? = null,
    val expertField: Map<String, List<String>>? = null,
    val id: String? = null,
    val identity: String? = null,
    val interview: String? = null,
    var qaSplitList: List<QAEntity>? = null,
    val introduction: String? = null,
    val location: String? = null,
    val offlineAddress: String? = null,
    val realName: String? = null,
    val shareInfo: ShareInfo? = null,
    val shortTermJob: List<TrainingHistory>? = null,
    val specialPrice: String? = null,
    var supervisionHours: SupervisionInfo? = null,
    val thumbUrl: String? = null,
    val figureImage: List<String>? = null,
    val toVisitorSentence: String? = null,
    val training: List<TrainingHistory>? = null,
    val trainingHistory: List<TrainingHistory>? = null,
    val videoImageUrl: String? = null,
    val videoUrl: String? = null,
    var headMedias: MutableList<ExpertHeadMedia>? = null,
    val workProcess: String? = null,
    val workingYears: String? = null,
    var workingYearsStr: String? = null,
    var timeData: JDConsultantDetailTimeData? = null,
    var statusData: JDConsultantStatusData? = null,
    var settledType: Int?,
    var storeInfo: String? = null,
    var annualReview: String? = null,
    var annualBadge: String? = null,
    var annualBadgeSmall: String? = null,
    val enterprisePrice: Long? = null,
    val eapPrice: Long? = null,
    val eapPriceSvcDes: String? = null,
    val eapPriceDes: String? = null,
    val cbtType: List<String>? = null,
    var language: List<String>? = null,
    val receiveScope: MutableList<GoodAtBean>? = null,
    val framework: MutableList<GoodAtBean>? = null,
    val moreScope: MutableList<GoodAtBean>? = null,
    val consultationTargetNewLabel: List<ConsultTypeNewBean>? = null,
    val groupsNewLabel: List<ConsultTypeNewBean>? = null,
    var groupsNewLabelNames: String? = null,
    var languageStr: String? = null,
    var payInfo: JDCounselingNewData.PayInfo? = null,
    val ifQuotaPay: Boolean? = null,
    val intakeInterview: Boolean? = null,
    val specialOpen: Int? = null,
    val specialSetting: String? = null,
    var notice: String? = null,
    val personalLabelArray: List<String>? = null,
    val consultingRoomVideos: List<String>? = null,
    val serviceInfo: ServiceInfo? = null,
    val impressionFormatList: MutableList<TeamMemberVo>? = null,
    val intakeExpertScopeReal: List<ConsultTypeNewBean>? = null,
    val intakeExpertGroup: List<String>? = null,
    val intakeExpertScopePsychology: List<ConsultTypeNewBean>? = null,
    val qualifiedConsultationTarget: List<ConsultTypeNewBean>? = null,
    // Filled on the client after the page loads: the column block and the similar consultants.
    var columnData: JDConsultantDetailColumnData? = null,
    var otherRmdExperts: List<JDConsulListEntity>? = null,
) {
    /** A colleague's words about the consultant, shown in the impression row. */
    data class TeamMemberVo(
        val name: String? = null,
        val thumbUrl: String? = null,
        val recommendation: String? = null,
        val onLineTime: String? = null,
    )

    /** The service notes (comment lines) and the service support items of an online expert. */
    data class ServiceInfo(
        val comment: List<String>? = null,
        val serviceSupportNew: MutableList<ServiceSupportVo>? = null,
    )

    // One service support entry with a name and two image references, `image` and `imageDark`;
    // choosing between them is left to the code that draws it.
    data class ServiceSupportVo(
        val name: String? = null,
        val image: String? = null,
        val imageDark: String? = null,
    )

    // Returns false while `columnData` is still null, so the tab stays hidden until the client
    // assigns the column block and it reports content.
    fun showColumnTab(): Boolean = columnData?.hasColumnContent() == true

    // A null or empty `workProcess` hides the process tab; any non-empty text, even whitespace,
    // shows it.
    fun showProcessTab(): Boolean = !workProcess.isNullOrEmpty()

    // A null `settledType` counts as 0, so only values above 1 qualify: 1 gives false, while 2, 3
    // and 4 give true.
    val isSelfConsultant: Boolean
        get() = (settledType ?: 0) > 1

    // Only an `absent` value of exactly 1 counts; a null `payInfo`, a null `absent` or any other
    // number yields false.
    val isAbsent: Boolean
        get() = payInfo?.absent == 1

    val detailsUrl: String
        get() {
            // The first path segment is chosen by `settledType` and the id follows it. For
            // example, `settledType` 3 with id "42" gives "/forester/42", while null or 1 gives
            // "/experts/42".
            return "/" + when (settledType) {
                2 -> "proprietary"
                3 -> "forester"
                4 -> "experts_tob"
                else -> "experts"
            } + "/" + id
        }

    /** 解析真实的价格 手输文本-->xx元/次  */
    fun parsePrice(): String {
        // Text from `statusData` takes priority over the numeric `consultationPrice` whenever it
        // is present and non-empty.
        val consultPrice = statusData?.counseling_price
        if (consultPrice.isNullOrEmpty()) {
            // Fallback when no price text exists: the number gets the yuan sign appended, so 300
            // becomes "300元".
            return "${consultationPrice}元"
        }
        try {
            // Strips the per-session suffix, so "300元/次" becomes "300". Unlike the fallback above,
            // this result carries no currency sign.
            return consultPrice.replace("元/次", "")
        } catch (e: Exception) {
            return consultationPrice.toString()
        }
    }


    // These constants are the string values `consultationType` is compared against.
    companion object {
        //线上
        const val CONSULTATION_TYPE_VIDEO: String = "video"

        //线下
        const val CONSULTATION_TYPE_OFFLINE: String = "offline"

        //线上和线下都有
        const val CONSULTATION_TYPE_ALL: String = "offlineOrVideo"
    }
}
