/*
 * Keeps one flag in a private preferences file that records whether the intake center has been
 * entered; isFirstEnterIntakeCenter reads it and setHasEnterIntakeCenter clears it.
 */
package com.valneno.module.consult.intake

import android.content.Context
import android.content.SharedPreferences

import com.blankj.utilcode.util.Utils

class JDIntakeSPConfigUtil {

    private val sp: SharedPreferences by lazy {
        Utils.getApp().getSharedPreferences("jdxl_intake_config", Context.MODE_PRIVATE)
    }

    /**
     * 是否首次进入入组流程
     */
    fun isFirstEnterIntakeCenter(): Boolean {
        // A missing key yields true, so a fresh install counts as a first entry.
        return sp.getBoolean("has_show_enter_remind", true)
    }

    /**
     * 设置已进入入组任务页
     */
    fun setHasEnterIntakeCenter() {
        sp.edit().putBoolean("has_show_enter_remind", false).apply()
    }
}
