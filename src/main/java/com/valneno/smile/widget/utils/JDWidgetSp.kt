/*
 * Caches widget payloads as nullable strings in a SharedPreferences file separate from the enable
 * flags, with one key per widget plus one for AI data. A getter returns null when nothing is
 * stored. Assigning null passes null to putString, which the SharedPreferences contract treats as
 * removing the key.
 */
package com.valneno.smile.widget.utils

import android.content.Context
import android.content.SharedPreferences

import com.blankj.utilcode.util.Utils

object JDWidgetSp {
    private val sp: SharedPreferences =
        Utils.getApp().getSharedPreferences("jdxl_widget", Context.MODE_PRIVATE)

    var listenData: String?
        get() = sp.getString("widget_listen", null)
        set(value) {
            sp.edit().putString("widget_listen", value).apply()
        }

    /**
     * Stored under the small-course key, although the property name has no size in it.
     */
    var courseData: String?
        get() = sp.getString("widget_small_course", null)
        set(value) {
            sp.edit().putString("widget_small_course", value).apply()
        }

    var courseMiddleData: String?
        get() = sp.getString("widget_middle_course", null)
        set(value) {
            sp.edit().putString("widget_middle_course", value).apply()
        }

    var courseBigData: String?
        get() = sp.getString("widget_big_course", null)
        set(value) {
            sp.edit().putString("widget_big_course", value).apply()
        }

    var aiData: String?
        get() = sp.getString("widget_ai", null)
        set(value) {
            sp.edit().putString("widget_ai", value).apply()
        }

    /**
     * Assigns null through each setter, so this makes five separate apply() edits rather than one
     * batched edit.
     */
    fun clear() {
        courseData = null
        listenData = null
        courseMiddleData = null
        courseBigData = null
        aiData = null
    }
}
