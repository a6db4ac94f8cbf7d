package com.valneno.module.consult.detail.bean

/**
 * description: 擅长找心理咨询的问题
 */
data class JDConsultantGoodAtGroupShowEntity(
    val type: String,
    val text: String
) {
    /**
     * The type values are strings, so they must be compared as "0" or "1".
     */
    companion object {
        /**分组item type*/
        const val TYPE_GROUP = "0"

        /**分组内容item type*/
        const val TYPE_ITEM = "1"
    }
}
