/*
 * Wraps a nullable status string, which isCanShow treats as showable only when it equals "0".
 */
package com.valneno.module.user.question

class JDUserQuestionStatus(status: String?) {
    val status: String? = status

    fun isCanShow(): Boolean {
        return status == "0"
    }
}
