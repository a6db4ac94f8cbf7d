/*
 * A delegated property that reads and writes one key of the "qs_preference" SharedPreferences
 * file. The runtime type of default picks the getter, and the runtime type of the assigned value
 * picks the setter. Any other type throws IllegalArgumentException on read or write. Writes go
 * through apply, so they are saved asynchronously.
 */
package com.open.qskit.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in SharedPreferences under name; default is returned while nothing is stored.
 * Works for Long, Int, Boolean, Float and String.
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        private const val FILE_NAME = "qs_preference"
    }

    /**
     * Opened on first access, using the application context from Utils.
     */
    private val prefs by lazy { Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The branch comes from default, not from T: a String property with a null default matches
        // no branch and throws.
        return when (default) {
            is Long -> prefs.getLong(name, default)
            is Int -> prefs.getInt(name, default)
            is Boolean -> prefs.getBoolean(name, default)
            is Float -> prefs.getFloat(name, default)
            is String -> prefs.getString(name, default)
            else -> throw IllegalArgumentException("不支持的类型")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            // Assigning null matches no branch and throws, so a key cannot be cleared through this
            // property.
            when (value) {
                is Long -> putLong(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                is String -> putString(name, value)
                else -> throw IllegalArgumentException("不支持的类型")
            }
        }.apply()
    }
}
