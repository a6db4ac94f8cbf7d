/*
 * Holds a feedback form definition whose fields all default to null, so any may be absent;
 * defSelectVal is mutable, so the selected default can change after construction.
 */
package com.valneno.module.msg.videoConsult.model

data class JDVideoConsultEnterpriseFeedbackInfo(
        val defVal: List<String>? = null,
        var defSelectVal: String? = null,
        val evaName: String? = null,
        val evaOptions: List<EvaOption>? = null,
        val evaType: Int? = null,
        val needLogin: Boolean? = null,
        val otherLimit: Int? = null,
        val valMap: Map<String, String>? = null
) {
    data class EvaOption(
            val optKey: String? = null,
            val optName: String? = null,
            val vales: List<String>? = null
    )

    /**
     * These properties are set after construction and sit outside the primary constructor, so the
     * data-class equals, hashCode, toString and copy ignore them.
     */
    var channelId: String? = null
    var expertId: String? = null
    var consultantName: String? = null
    var recordId: String? = null
    var times: Int? = null
}
