/*
 * Reads and writes two on/off flags in the "jdxl_course_guide_config" preferences file. Both flags
 * default to true, so the study and homework guides show until they are set to false. The setters
 * save with apply(), which writes the change in the background.
 */
package com.valneno.module.course.detail.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

object JDCourseOpenClassDashBoardSP {
    private val sp: SharedPreferences =
        Utils.getApp().getSharedPreferences("jdxl_course_guide_config", Context.MODE_PRIVATE)

    fun getNeedShowStudy(): Boolean {
        return sp.getBoolean("need_show_study", true)
    }

    fun setNeedShowStudy(needShowStudy: Boolean) {
        sp.edit().putBoolean("need_show_study", needShowStudy).apply()
    }

    fun getNeedShowHomework(): Boolean {
        return sp.getBoolean("need_show_homework", true)
    }

    fun setNeedShowHomework(needShowHomework: Boolean) {
        sp.edit().putBoolean("need_show_homework", needShowHomework).apply()
    }
}
