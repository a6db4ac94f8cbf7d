/*
 * Keeps one boolean flag in a private SharedPreferences file, which is opened lazily through the
 * application context on first use.
 */
package com.valneno.module.consult

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

class JDConsultSPConfigUtil {
    private val sp: SharedPreferences by lazy {
        Utils.getApp().getSharedPreferences("jdxl_consult_config", Context.MODE_PRIVATE)
    }

    /**
     * Returns false until the setter has run.
     */
    fun hasRequestLocationOnFirstAssess(): Boolean {
        return sp.getBoolean("consult_has_request_location", false)
    }

    fun setHasRequestLocationOnFirstAssess() {
        // apply() writes to disk asynchronously, but a read straight afterwards already sees true
        // from the in-memory copy.
        sp.edit()
            .putBoolean("consult_has_request_location", true)
            .apply()
    }
}
