/*
 * Collects event properties in a builder, then sends them as one analytics event through the
 * Sensors SDK. The put overloads and set operators fill a private map and return the builder so
 * calls can be chained. track then merges the screen's trackProperties, any common params, and
 * finally that map before sending. The builder holds its properties until track is called, and the
 * helper objects shown create a fresh one for each event.
 */
package com.valneno.smileback.common.track

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

@Deprecated(message = "del")
class JDTrack(private val screenAutoTracker: ScreenAutoTracker) {

    private val map = mutableMapOf<String, Any>()

    fun putAny(key: String?, value: Any): JDTrack {
        if (!key.isNullOrBlank()) {
            map[key] = value
        }
        return this
    }

    /**
     * Int and Long values are stored as their decimal string, so they pass through the String
     * overload and its blank check.
     */
    fun put(key: String?, value: Int): JDTrack {
        return put(key, value.toString())
    }

    fun put(key: String?, value: Long): JDTrack {
        return put(key, value.toString())
    }

    fun put(key: String?, value: Boolean): JDTrack {
        if (!key.isNullOrBlank()) {
            map[key] = value
        }
        return this
    }

    /**
     * Drops the pair when the key or the value is null or blank, so a missing value never replaces
     * an earlier one and is never sent empty.
     */
    fun put(key: String?, value: String?): JDTrack {
        if (!key.isNullOrBlank()) {
            if (!value.isNullOrBlank()) {
                map[key] = value
            }
        }
        return this
    }

    /**
     * Index form of put, as in `this["type"] = name` inside a track block.
     */
    operator fun set(key: String?, value: String?) {
        put(key, value)
    }

    operator fun set(key: String?, value: Int) {
        put(key, value)
    }

    fun putContent(id: String?, title: String?, type: String?): JDTrack {
        put(KEY_CONTENT_ID, id)
        put(KEY_CONTENT_TITLE, title)
        put(KEY_CONTENT_TYPE, type)
        return this
    }

    fun track(eventName: String) {
        try {
            val jsonObject = screenAutoTracker.trackProperties
            if (screenAutoTracker is JDTrackCommonParam) {
                screenAutoTracker.trackCommonParams?.let {
                    it.entries.forEach { e ->
                        jsonObject.put(e.key, e.value)
                    }
                }
            }
            // Map entries are added after the common params, so a property set here replaces a
            // common param that has the same key.
            map.entries.forEach { e ->
                jsonObject.put(e.key, e.value)
            }
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val KEY_CONTENT_ID = "content_id"
        const val KEY_CONTENT_TITLE = "content_title"
        const val KEY_CONTENT_TYPE = "content_type"
        const val CONTENT_TYPE_RADIO = "jianlili_radio"
        const val CONTENT_TYPE_CHAPTER_DETAIL = "chapter_detail"
        const val CONTENT_TYPE_COURSE_DETAIL = "course_detail"
        const val CONTENT_TYPE_HOMEWORK_LIST = "job_list"
    }
}
