/*
 * Models the intake selection response as two nullable lists: intake types with price and
 * agreement fields, and recommended cm entries. Every field defaults to null.
 */
package com.valneno.module.consult.intake.list.bean

data class JDConsultIntakeSelectData(
    val intakeTypeVos: List<IntakeTypeVo>? = null,
    val recommendCmVos: List<RecommendCmVo>? = null,
) {

    data class RecommendCmVo constructor(
        val cmId: Int? = null,
        val image: String? = null,
        val intakeType: String? = null,
        val introduction: String? = null,
        val name: String? = null,
    )

    data class IntakeTypeVo constructor(
        val friendPrice: Boolean? = null,
        val goodsName: String? = null,
        val agreementName: String? = null,
        val agreementAddress: String? = null,
        val agreementContent: String? = null,
        val goodsType: String? = null,
        val goodsTypeId: String? = null,
        val initPrice: Int? = null,
        val introduction: String? = null,
        val price: Long? = null,
    ) {

        /**
         * goodsType is matched exactly against fixed strings. Any other value, including null,
         * makes both isOnline and isOffline return false.
         */
        fun isOnline() = goodsType == "intakeApply"

        fun isOffline() = goodsType == "forestIntake"

    }

}
