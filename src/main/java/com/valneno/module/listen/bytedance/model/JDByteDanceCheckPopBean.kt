/*
 * Carries a nullable pop-up flag that defaults to false when omitted.
 */
package com.valneno.module.listen.bytedance.model

data class JDByteDanceCheckPopBean(
    val needPopUp: Boolean? = false
)
