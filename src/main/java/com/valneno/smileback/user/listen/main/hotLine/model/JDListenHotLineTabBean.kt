/*
 * Holds one hot-line tab as a data class. The companion builds a fallback tab whose text fields
 * are all null and whose value is 1.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenHotLineTabBean(
    val tabId: String? = null,
    val title: String? = null,
    val des: String? = null,
    var value: Int = 0,
    var alertTitle: String? = null,
    var alertDes: String? = null
) {
    companion object {
        // 默认Tab，value=1
        fun defaultTab(): JDListenHotLineTabBean {
            return JDListenHotLineTabBean().apply {
                value = 1
            }
        }
    }
}
