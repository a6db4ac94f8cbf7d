/*
 * Holds a nullable HomeworkInfo and a nullable SignInForm together; either may be absent.
 */
package com.valneno.smileback.course.detail.model

data class AfterChapterStuff(
        val homework_info: HomeworkInfo?,
        val sign_in_form: SignInForm?
)
