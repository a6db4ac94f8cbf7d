/*
 * Pairs a nullable tab list with an alert bean. Its companion repeats the tab bean's fallback
 * builder, which returns a tab with value 1.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenHotLineTabData(
    val list: List<JDListenHotLineTabBean>? = null,
    val alert: JDListenHotLineAlertBean? = null
) {
    companion object {
        fun defaultTab(): JDListenHotLineTabBean {
            return JDListenHotLineTabBean().apply {
                value = 1
            }
        }
    }
}
