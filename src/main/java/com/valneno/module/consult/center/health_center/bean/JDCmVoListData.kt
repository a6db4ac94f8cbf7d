/*
 * Holds one expert entry; isOnline is true only when intakeType is exactly "intakeApply", so null
 * gives false.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDCmVoListData(
    val image: String? = null,
    val name: String? = null,
    val introduction: String? = null,
    val cmId: String? = null,
    // intakeApply 申请接案
    val intakeType: String? = null,
    val recommendWeight: String? = null
) {

    fun isOnline(): Boolean {
        return intakeType == "intakeApply"
    }
}
