package com.open.qskit.tracker

import android.content.Context
import com.blankj.utilcode.util.Utils

object QSTrackerSP {

    private const val CONFIG_FILE_NAME = "qs_tracker_config"
    private const val KEY_INSTALLED = "installed"

    /**
     * True during the first run of the app after install: the first read stores the installed
     * flag, and the value holds for the rest of this process.
     */
    val isInstall: Boolean by lazy {
        val config = Utils.getApp().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE)
        val first = !config.getBoolean(KEY_INSTALLED, false)
        if (first) {
            config.edit().putBoolean(KEY_INSTALLED, true).apply()
        }
        first
    }
}
