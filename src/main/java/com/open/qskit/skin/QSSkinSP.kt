package com.open.qskit.skin

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The user's skin choice (QSSkinManager.SKIN_TYPE_*) and the skin version it was made under.
 */
object QSSkinSP {

    private const val CONFIG_FILE_NAME = "qs_skin_config"
    private const val KEY_SKIN = "skin"
    private const val KEY_VERSION = "version"

    private fun getConfig() = Utils.getApp().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * -1 while nothing was chosen.
     */
    fun getSkin(): Int = getConfig().getInt(KEY_SKIN, -1)

    fun setSkin(skin: Int) {
        getConfig().edit().putInt(KEY_SKIN, skin).apply()
    }

    fun getVersion(): Int = getConfig().getInt(KEY_VERSION, -1)

    fun setVersion(version: Int) {
        getConfig().edit().putInt(KEY_VERSION, version).apply()
    }
}
