/*
 * Stores launch settings in a private SharedPreferences file, reached through one lazily created
 * shared instance.
 */
package com.valneno.smileback.launch

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

class JDLaunchConfig {

    private val sp: SharedPreferences = Utils.getApp().getSharedPreferences("jdxl_launch_config", Context.MODE_PRIVATE)

    /**
     * This is true until it is set, and writes are applied asynchronously.
     */
    var showAgreement: Boolean
        get() = sp.getBoolean("agreement", true)
        set(value) = sp.edit().putBoolean("agreement", value).apply()

    companion object {

        val get: JDLaunchConfig by lazy { JDLaunchConfig() }
    }

}
