/*
 * Keeps one Int index in a private SharedPreferences file.
 */
package com.valneno.module.search.utils

import android.content.Context
import android.content.SharedPreferences

import com.blankj.utilcode.util.Utils

object JDCourseSearchSp {

    private val sp: SharedPreferences =
        Utils.getApp().getSharedPreferences("jd_course_search", Context.MODE_PRIVATE)

    fun setIndex(value: Int?) {
        // A null value writes nothing and keeps the previous index.
        value?.let { sp.edit().putInt("index", it).apply() }
    }

    fun getIndex(): Int? {
        // This returns 0 when nothing is stored, so it never returns null.
        return sp.getInt("index", 0)
    }
}
