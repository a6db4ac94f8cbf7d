/*
 * Turns a filled-in intake record into display rows. formatForList walks each form page and
 * attaches a flat list of typed entries to it, in render order: a step banner, the title, one
 * entry per supported question, an enterprise entry and a bottom spacer. Question types are mapped
 * to a few layout keys.
 */
package com.valneno.module.consult.intake.form.bean

class IntakeWorkData(
        val workLogId: String?,
        // 标识
        val workType: String?,
        val workNodeId: String?,
        // 表单内容及回答
        val workData: IntakeFormData?,
        val channelInfo: IntakeChannelInfo? = null
) {
    /**
     * Pages with null or empty fields are skipped and keep their old format. The step and
     * enterprise entries are tied to index 0, so if the first page has no fields, neither appears.
     * The step entry also needs workId to be null or blank.
     */
    fun formatForList(workId: String?) {
        workData?.formData?.forEachIndexed { index, dataForm ->
            if (dataForm.fields.isNullOrEmpty()) return@forEachIndexed
            val formatList = mutableListOf<IntakeFormFormatEntity>()
            // The list is attached before it is filled, so later adds go straight into the page's
            // format.
            dataForm.format = formatList
            // 首页展示文案
            if (workId.isNullOrBlank() && index == 0) {
                formatList.add(IntakeFormFormatEntity(
                        type = "step"
                ))
            }
            // 标题
            formatList.add(IntakeFormFormatEntity(
                    type = "title",
                    title = dataForm.title
            ))
            // 题目信息
            dataForm.fields?.forEach { item ->
                var key: String? = null
                // Types not listed here leave key null, so the question gets no entry.
                when (item.type) {
                    "radio",
                    "special_radio",
                    "special_radio_text",
                    "radio_text" -> {
                        key = "singleRadio"
                    }
                    "picture_radio" -> {
                        key = "singleRadio"
                        val picture = item.picture
                        if (!picture.isNullOrEmpty()) {
                            // A picture is picked again on every call, so formatting again may
                            // show a different one.
                            item.randomPicture = picture.random()
                        }
                    }
                    "list_multiple_select",
                    "group_check_text" -> {
                        key = "multiple"
                    }
                    "select" -> {
                        key = "picker"
                    }
                    "input" -> {
                        key = "singleInput"
                    }
                    "reason_text" -> {
                        key = "multipleInput"
                    }
                }
                when (key) {
                    "singleRadio",
                    "multiple" -> {
                        // formatOptions is recreated on each call, so options never pile up. For
                        // example, groups with selections [a, b] and [c] give a, b, space, c, and
                        // each selection's showType is set to option in place.
                        item.formatOptions = mutableListOf()
                        item.options?.forEachIndexed { index, option ->
                            if (index > 0) {
                                item.formatOptions?.add(IntakeAnswerItem(
                                        type = "space"
                                ))
                            }
                            option.selections?.forEach { answer ->
                                answer.showType = "option"
                                item.formatOptions?.add(answer)
                            }
                        }
                    }
                }
                if (key != null) {
                    formatList.add(IntakeFormFormatEntity(
                            type = key,
                            field = item
                    ))
                }
            }
            // 首页企业入口
            if (index == 0) {
                // This entry is added after the questions, and only when the crisis text is
                // non-empty.
                if (!channelInfo?.crisisDescToUser.isNullOrEmpty()) {
                    formatList.add(IntakeFormFormatEntity(
                            type = "enterprise",
                            channelInfo = channelInfo
                    ))
                }
            }
            // 底部占位
            formatList.add(IntakeFormFormatEntity(
                    type = "bottomSpace"
            ))
        }
    }
}
