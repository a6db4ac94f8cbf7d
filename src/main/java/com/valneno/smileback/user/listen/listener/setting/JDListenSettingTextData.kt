package com.valneno.smileback.user.listen.listener.setting

/**
 * Immutable holder for a list of prompt strings, with data-class value equality.
 */
data class JDListenSettingTextData(
    val setPagePrompt: List<String>
)
