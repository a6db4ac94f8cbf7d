/*
 * Stores consult-module flags in a private SharedPreferences file that is opened through the app
 * context on first access. The AI widget guide flag is kept per user by appending the current user
 * ID to the key, so each account on a device has its own value.
 */
package com.valneno.module.consult

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.valneno.smileback.user.token.JDUserHelper
import kotlin.LazyThreadSafetyMode

class JDConsultConfigSp {

    private val sp: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        Utils.getApp().getSharedPreferences("jdxl_consult_config", Context.MODE_PRIVATE)
    }

    fun putBoolean(key: String, value: Boolean) {
        // apply() writes to disk in the background, but a read straight afterwards already sees
        // the new value.
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sp.getBoolean(key, defaultValue)
    }

    /**
     * Whether the assistant tab's widget guide card has been shown to the current user.
     */
    fun hasShowConsultAIWidgetGuidePush(): Boolean {
        // For example, user 42 reads key consult_ai_widget_guide_push_42, which is false until
        // set.
        return getBoolean(KEY_AI_WIDGET_GUIDE_PUSH + JDUserHelper.get.userId())
    }

    fun setShowConsultAIWidgetGuidePush() {
        putBoolean(KEY_AI_WIDGET_GUIDE_PUSH + JDUserHelper.get.userId(), true)
    }

    private companion object {
        const val KEY_AI_WIDGET_GUIDE_PUSH = "consult_ai_widget_guide_push_"
    }

}
