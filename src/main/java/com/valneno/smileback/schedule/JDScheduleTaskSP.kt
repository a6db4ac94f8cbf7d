/*
 * Remembers, for each integer type, whether something has already been popped, as booleans in a
 * lazily opened SPUtils file.
 */
package com.valneno.smileback.schedule

import com.blankj.utilcode.util.SPUtils

class JDScheduleTaskSP {

    private val SP_KEY = "schedule_task_pop"
    private val VALUE_KEY = "schedule_task_pop_show"

    val sp by lazy { SPUtils.getInstance(SP_KEY) }

    fun isPoped(type: Int): Boolean {
        // Each type gets its own key by suffixing the number; a type never set reads as false.
        return sp.getBoolean("${VALUE_KEY}_$type")
    }

    fun setPoped(type: Int) {
        sp.put("${VALUE_KEY}_$type", true)
    }

}
