/*
 * Pairs a non-null sign-in form flag with a nullable end_point string.
 */
package com.valneno.smileback.course.detail.model

data class SignInForm(val has_sign_in_form: Boolean, val end_point: String?)
