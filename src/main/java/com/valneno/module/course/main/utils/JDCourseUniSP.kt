/*
 * Persists whether the growth point was clicked, in a private SharedPreferences file that is
 * opened once on first access.
 */
package com.valneno.module.course.main.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 唯一课-SP 配置
 */
object JDCourseUniSP {

    private val sp: SharedPreferences =
        Utils.getApp().getSharedPreferences("jdxl_course_uni_sp", Context.MODE_PRIVATE)

    /**
     * 是否点击过成长点
     */
    var clickGrowPoint: Boolean
        get() = sp.getBoolean("click_grow_point", false)
        set(value) {
            // apply writes to disk in the background, but later reads through this same instance
            // see the new value at once.
            sp.edit().putBoolean("click_grow_point", value).apply()
        }

}
