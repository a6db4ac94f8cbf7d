/*
 * Nested form result: a nullable list whose entries each hold nullable label and value pairs.
 */
package com.valneno.module.consult.record.detail.bean

data class JDConsultEapFormResult(
    val result: List<ResultVo>? = null
) {

    data class ResultVo(
        val values: List<ValueVo>? = null
    )

    data class ValueVo(
        val showLabel: String? = null,
        val value: String? = null
    )

}
