/*
 * Holds whether a sign-in form exists and its endpoint.
 */
package com.valneno.smileback.module.course.model

data class SignInForm(
    /** 是否有签到表单 */
    val has_sign_in_form: Boolean,
    /** 签到接口 */
    val end_point: String?
)
