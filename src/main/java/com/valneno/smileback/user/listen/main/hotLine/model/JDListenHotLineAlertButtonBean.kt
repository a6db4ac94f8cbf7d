/*
 * One alert button: an optional label and an Int target that defaults to 0.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenHotLineAlertButtonBean(
    val title: String? = null,
    val target: Int = 0,
)
