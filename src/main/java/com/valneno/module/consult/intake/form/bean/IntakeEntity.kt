/*
 * Describes one question of an intake form: the server-sent definition (key, label, type, options)
 * together with the UI's current answer state (typed text, single or multiple selection, shown
 * picture). The UI writes into the `var` fields as the user answers, and reading `param` then
 * turns that state into one upload item, choosing which fields to fill by `type`.
 */
package com.valneno.module.consult.intake.form.bean

data class IntakeEntity(
    val key: String? = null,
    val label: String? = null,
    val options: List<IntakeAnswerGroup>? = null,
    /**
     * 格式化 [options] 数据，多选结果按其中的顺序排序
     */
    var formatOptions: MutableList<IntakeAnswerItem>? = null,
    val required: Boolean,
    val tips: String? = null,
    /**
     * 类型，如“input”, “list_multiple_select”,"select","radio","special_radio" 等类型
     */
    val type: String? = null,
    /**
     * 随答案一起上传的题目文案
     */
    val showLabel: String? = null,
    //  ---------- 以下为 UI 构建数据 ----------
    /**
     * 提示描述
     */
    val youKnowTips: String? = null,
    val youKnowTipsEn: String? = null,
    /**
     * type == "picture_radio" 时的图片链接
     */
    val picture: List<String>? = null,
    /**
     * UI 所需要展示的图片链接（可能有多张，随机选择一张展示）
     */
    var randomPicture: String? = null,
    /**
     * UI 输入数据
     */
    var inputText: String? = null,
    /**
     * UI 当前选中的选项数据
     */
    var singleSelect: IntakeAnswerItem? = null,
    /**
     * UI 当前选中的选项数据
     */
    var multipleSelects: MutableList<IntakeAnswerItem>? = null
) {

    /**
     * Only "radio", "radio_text" and "group_check_text" lay out in two columns; every other type,
     * including a null type, gets one.
     */
    val spanCount: Int
        get() = if (type != "radio" && type != "radio_text" && type != "group_check_text") 1 else 2

    /**
     * 是否有输入选项
     */
    fun hasInput(): Boolean {
        return type == "radio_text" || type == "special_radio_text" || type == "group_check_text"
    }

    /**
     * 单项上传数据
     */
    val param: IntakeFormUpdateInfo.AnswerItem
        get() {
            val showLabel = showLabel
            var randomPicture: String? = null
            var otherInput: String? = null
            var inputText: String? = null
            var options: List<IntakeAnswerItem>? = null

            // Any type not listed here, including null, leaves every answer field null, so only
            // `showLabel` and `key` are sent.
            when (type) {
                "input", "select", "reason_text" -> {
                    inputText = this.inputText
                }

                "radio", "radio_text", "special_radio", "special_radio_text" -> {
                    inputText = singleSelect?.value
                    singleSelect?.let {
                        options = listOf(it)
                        // The typed text is sent as `otherInput` only when the chosen option is
                        // the "other" one, while `inputText` always carries the option's value.
                        otherInput = if (it.isOther) {
                            this.inputText
                        } else {
                            null
                        }
                    }
                }

                "picture_radio" -> {
                    randomPicture = this.randomPicture
                    inputText = singleSelect?.value
                    singleSelect?.let {
                        options = listOf(it)
                    }
                }

                "list_multiple_select", "group_check_text" -> {
                    multipleSelects?.let {
                        if (it.size > 1) {
                            // 按 formatOptions 中的顺序排序
                            it.sortBy { item -> formatOptions?.indexOf(item) ?: -1 }
                        }
                    }
                    val builder = StringBuilder()
                    options = multipleSelects
                    // 自定义答案单独上传，选项值用空格隔开
                    options?.forEach {
                        if (!it.value.isNullOrEmpty()) {
                            if (builder.isNotEmpty()) builder.append(" ")
                            builder.append(it.value)
                        }
                        if (it.isOther && otherInput == null) {
                            otherInput = this.inputText
                        }
                    }
                    inputText = builder.toString()
                }
            }
            // Arguments are positional, so this order must match the AnswerItem constructor.
            return IntakeFormUpdateInfo.AnswerItem(
                showLabel,
                key,
                inputText,
                otherInput,
                randomPicture,
                options
            )
        }
}
