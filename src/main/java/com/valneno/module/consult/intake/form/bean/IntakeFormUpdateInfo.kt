/*
 * Payload for submitting a filled intake form. Answers are grouped by module and title, and each
 * answer pairs an api key and value with its shown label.
 */
package com.valneno.module.consult.intake.form.bean

data class IntakeFormUpdateInfo(
    val baseName: String?,//组名
    val workLogId: String?,
    val formId: String?,
    val formResult: MutableList<AnswerGroup> = mutableListOf()
) {
    data class AnswerGroup(
        val module: String? = null,
        val title: String? = null,
        val values: MutableList<AnswerItem> = mutableListOf()
    )

    /**
     * One answer; other carries the free text typed for an other option.
     */
    data class AnswerItem(
        val showLabel: String? = null,//显示文本
        val key: String? = null,//api字段名
        val value: String? = null,//与api字段对应的value
        val other: String? = null,//其他选项对应的文本
        val picture: String? = null,//图片地址
        val tagId: List<IntakeAnswerItem>? = null,
    )
}
