/*
 * Models a first-assessment consult payload as nested data classes whose sections for getting the
 * assessment, modes, reason and users each carry optional text and title. Most fields default to
 * null so a partial payload still builds, but intakeCoupon and forestCoupon must be supplied.
 * Callers read the nested lists and use the two helpers to check a case manager's intake type and
 * whether any coupon applies.
 */
package com.valneno.module.consult.center.first_assess.bean

data class JDConsultFirstAssessData(
    val assessmentGet: AssessmentGet? = null,
    val assessmentMode: AssessmentMode? = null,
    val assessmentReason: AssessmentReason? = null,
    val assessmentUser: AssessmentUser? = null,
    val haveGoingProgress: Boolean? = null,
    val intakeCoupon: Boolean,
    val forestCoupon: Boolean
) {
    data class AssessmentGet(
        val introduce: List<Introduce>? = null,
        val text: String? = null,
        val title: String? = null
    ) {
        data class Introduce(
            val order: Int? = null,
            val text: String? = null,
            val title: String? = null
        )
    }

    data class AssessmentMode(
        val modeList: List<Mode>? = null,
        val text: String? = null,
        val title: String? = null
    )

    data class AssessmentReason(
        val text: String? = null,
        val title: String? = null,
        val textExtra: String? = null
    )

    data class AssessmentUser(
        val caseManagerList: List<CaseManager>? = null,
        val introduce: List<String>? = null,
        val text: String? = null,
        val title: String? = null
    )

    data class Mode(
        val icon: String? = null,
        val type: Int? = null,
        val introduce: List<Introduce>? = null,
        val introduceStr: String? = null,
        val name: String? = null,
        val order: Int? = null,
        val picStr: String? = null,
        val pics: List<Image>? = null,
        val title: String? = null
    ) {
        data class Introduce(
            val title: String?,
            val text: String?
        )

        /**
         * Image is a plain class, not a data class, so its equality and toString come from Any
         * rather than from url and abbreviationUrl.
         */
        class Image(val url: String?, val abbreviationUrl: String?)
    }

    data class CaseManager(
        val cmId: Int? = null,
        val image: String? = null,
        val name: String? = null,
        val introduction: String? = null,
        val intakeType: String? = null
    ) {
        /**
         * A null intakeType yields false, as does any value other than "intakeApply".
         */
        fun isOnline(): Boolean {
            return intakeType == "intakeApply"
        }
    }

    /**
     * True if either flag is set, e.g. intakeCoupon false with forestCoupon true gives true.
     */
    fun hasCoupon(): Boolean {
        return intakeCoupon || forestCoupon
    }
}
