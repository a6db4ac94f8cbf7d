/*
 * Models one row of the intake form and validates it. The type string picks which rule
 * judgeHasError applies to the wrapped field. showError keeps the latest result, so the row can
 * show its error state until the next check. Types without a rule, such as step, title,
 * bottomSpace and enterprise, always pass.
 */
package com.valneno.module.consult.intake.form.bean

data class IntakeFormFormatEntity(
    val type: String,
    val title: String? = null,
    val field: IntakeEntity? = null,
    val channelInfo: IntakeChannelInfo? = null,
    var showError: Boolean = false
) {
    companion object {
        const val TYPE_MULTIPLE_SELECT = "multiple"
        const val TYPE_SINGLE_RADIO = "singleRadio"
        const val TYPE_SINGLE_INPUT = "singleInput"
        const val TYPE_MULTIPLE_INPUT = "multipleInput"
        const val TYPE_PIKER = "picker"
        const val TYPE_STEP = "step"
        const val TYPE_TITLE = "title"
        const val TYPE_BOTTOM_SPACE = "bottomSpace"
        const val TYPE_ENTERPRISE = "enterprise"
    }

    fun getParams(): MutableMap<String, String> {
        return mutableMapOf()
    }

    /**
     * Resets showError first, so a row that was fixed since the last check clears its flag. Only a
     * required field can fail, and the method returns the same value it stores.
     */
    fun judgeHasError(): Boolean {
        showError = false
        when (type) {
            TYPE_SINGLE_INPUT -> {
                if (field?.required == true) {
                    // The text is trimmed, so required input of "  " trims to "" and fails.
                    if (field.inputText?.trim().isNullOrEmpty()) {
                        showError = true
                    }
                }
            }
            TYPE_MULTIPLE_INPUT -> {
                if (field?.required == true) {
                    if (field.inputText?.trim().isNullOrEmpty()) {
                        showError = true
                    }
                }
            }
            TYPE_SINGLE_RADIO -> {
                if (field?.required == true) {
                    if (field.singleSelect == null) {
                        showError = true
                    } else if (field.singleSelect?.isOther == true) {
                        if (field.inputText.isNullOrEmpty()) {
                            showError = true
                        }
                    }
                }
            }
            TYPE_MULTIPLE_SELECT -> {
                if (field?.required == true) {
                    if (field.multipleSelects.isNullOrEmpty()) {
                        showError = true
                    } else if (field.hasInput()) {
                        // an "other" option needs its own text
                        if (field.multipleSelects?.firstOrNull { it.isOther } != null && field.inputText.isNullOrEmpty()) {
                            showError = true
                        }
                    }
                }
            }
            TYPE_PIKER -> {
                if (field?.required == true) {
                    if (field.inputText.isNullOrEmpty()) {
                        showError = true
                    }
                }
            }
        }
        return showError
    }
}
