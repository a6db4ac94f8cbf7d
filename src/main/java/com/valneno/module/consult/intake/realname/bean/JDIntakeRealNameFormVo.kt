/*
 * One row of the real-name form. type selects the delegate that draws it, and subType selects the
 * picker behaviour. The mutable value, remark and showError carry user input and error state
 * between binding and clicks. valueKey and remarkKey are stored unused here.
 */
package com.valneno.module.consult.intake.realname.bean

data class JDIntakeRealNameFormVo(
    val type: String,
    val subType: String? = null,
    val title: String?,
    val placeHolder: String?,
    val editable: Boolean = true,
    val errorHint: String? = null,
    var showError: Boolean = false,
    val valueKey: String? = null,
    val remarkKey: String? = null,
    var value: String? = null,
    var remark: String? = null
) {
    /**
     * Values compared against type and subType. TYPE_PIKER is the type handled by the picker
     * delegate.
     */
    companion object {
        const val TYPE_HEADER = "header"
        const val TYPE_INPUT = "input"
        const val TYPE_PIKER = "picker"
        const val TYPE_IMAGE = "image"
        const val TYPE_BOTTOM_SPACE = "space"
        const val TYPE_PHONE_NUMBER = "phone"
        const val SUBTYPE_CARD = "card"
        const val SUBTYPE_RELATION = "relation"
    }
}
