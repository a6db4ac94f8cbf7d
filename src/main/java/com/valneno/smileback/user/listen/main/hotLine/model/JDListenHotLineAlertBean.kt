/*
 * Describes an alert by its Int id, optional title and content, and an optional button list.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenHotLineAlertBean(
    val alertId: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val buttons: List<JDListenHotLineAlertButtonBean>? = null,
)
