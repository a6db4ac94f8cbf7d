package com.valneno.module.course.main.view

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import java.text.SimpleDateFormat

object JDCourseUniFloatSP {

    private val sp: SharedPreferences =
        Utils.getApp().getSharedPreferences("JDCourseUniFloatSP", Context.MODE_PRIVATE)

    fun setShowFloatContentTime() {
        sp.edit().putLong("show_float_content", System.currentTimeMillis()).apply()
    }

    /**
     * Content shows again once the current year, month and day differ from the stored dismissal time in
     * the default time zone.
     */
    fun showFloatContent(): Boolean {
        val millsTime = sp.getLong("show_float_content", 0)
        // A stored 0 means the content was never dismissed.
        return if (millsTime == 0L) {
            true
        } else {
            val simpleDateFormat = SimpleDateFormat("yyyy年M月d日")
            simpleDateFormat.format(System.currentTimeMillis()) != simpleDateFormat.format(millsTime)
        }
    }
}
