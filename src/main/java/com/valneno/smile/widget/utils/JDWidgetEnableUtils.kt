/*
 * Persists four on/off flags, one per widget kind, in a private SharedPreferences file. Each
 * property reads its own key with false as the default, so a widget counts as disabled until
 * something sets its flag. Writes go through apply(), which updates memory at once and saves to
 * disk in the background.
 */
package com.valneno.smile.widget.utils

import android.content.Context
import android.content.SharedPreferences

import com.blankj.utilcode.util.Utils

object JDWidgetEnableUtils {
    private val sp: SharedPreferences =
        Utils.getApp().getSharedPreferences("jdxl_widget_enable", Context.MODE_PRIVATE)

    /**
     * Read by JDWidgetWorker.startWorker to decide whether the listen widget worker is enqueued.
     */
    var listenWidgetEnable: Boolean
        get() = sp.getBoolean("widget_listen_enable", false)
        set(value) {
            sp.edit().putBoolean("widget_listen_enable", value).apply()
        }

    var smallCourseWidgetEnable: Boolean
        get() = sp.getBoolean("widget_small_course_enable", false)
        set(value) {
            sp.edit().putBoolean("widget_small_course_enable", value).apply()
        }

    var middleCourseWidgetEnable: Boolean
        get() = sp.getBoolean("widget_middle_course_enable", false)
        set(value) {
            sp.edit().putBoolean("widget_middle_course_enable", value).apply()
        }

    var bigCourseWidgetEnable: Boolean
        get() = sp.getBoolean("widget_big_course_enable", false)
        set(value) {
            sp.edit().putBoolean("widget_big_course_enable", value).apply()
        }
}
