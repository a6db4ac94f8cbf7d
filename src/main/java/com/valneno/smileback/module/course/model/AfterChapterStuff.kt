/*
 * Pairs nullable homework details with a nullable sign-in form.
 */
package com.valneno.smileback.module.course.model

data class AfterChapterStuff(
        val homework_info: HomeworkInfo?,
        val sign_in_form: SignInForm?
)
