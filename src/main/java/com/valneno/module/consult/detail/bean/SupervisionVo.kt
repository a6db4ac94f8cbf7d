/*
 * Reports whether any supervision exists: positive individual or team hours, with null counted as
 * zero, or a non-empty names list.
 */
package com.valneno.module.consult.detail.bean

/**
 * 督导信息
 */
data class SupervisionVo(
    val individualTotalHours: Double? = null,
    val teamTotalHours: Double? = null,
    val names: List<String>? = null
) {

    fun hasSupervision(): Boolean {
        return (individualTotalHours ?: 0.0) > 0
                || (teamTotalHours ?: 0.0) > 0
                || names.isNullOrEmpty().not()
    }

}
