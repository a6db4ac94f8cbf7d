/*
 * Both fields are nullable but default to false and an empty string.
 */
package com.valneno.smileback.user.listen.listener.setting

data class JDListenSettingWarnInfoBean(
    val isPause : Boolean? = false,
    val message : String? = ""
)
