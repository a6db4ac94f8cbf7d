/*
 * Holds one selectable answer of an intake question, and showType records its fill state.
 */
package com.valneno.module.consult.intake.form.bean

import androidx.annotation.Keep

@Keep
data class IntakeAnswerItem(
    val value: String? = null,
    val tagId: String? = null,
    val type: String? = null,
    val tips: String? = null,
    var showType: String? = "0",//0表情空状态，1.空间为空，2 已填写内容 3.其他选项并且已填写内容
) {
    companion object {
        const val TYPE_SPACE = "space"
        const val TYPE_OPTION = "option"
    }

    /**
     * This is true only when type equals "other".
     */
    val isOther: Boolean
        get() {
            return type == "other"
        }
}
