/*
 * Holds consult notice values, each nullable and defaulting to null.
 */
package com.valneno.module.consult.record.detail.bean

data class JDConsultRecordNoticeInfo(
    val settledType: Int? = null,
    val quotaPay: Boolean? = null,
    val title: String? = null,
    val desc: String? = null,
    val notice: JDConsultRecordNoticeInfoVo? = null
) {
    /**
     * Notice body: one title with several description strings.
     */
    data class JDConsultRecordNoticeInfoVo(
        val title: String? = null,
        val desc: List<String>? = null
    )
}
