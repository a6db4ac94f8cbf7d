/*
 * Packs an event name and a free-text string into a JSONObject and sends it to SensorsData under
 * the fixed event "AppLog". The lambda and StringBuilder overloads both reduce to the String
 * overload.
 */
package com.open.qskit.tracker.track

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * app 接口回调日志
 *
 */
object QSTrackerLog {

    fun track(eventName: String, contentCallback: (StringBuilder) -> Unit) {
        val content = StringBuilder().also(contentCallback).toString()
        track(eventName, content)
    }

    fun track(eventName: String, sb: StringBuilder) {
        track(eventName, sb.toString())
    }

    fun track(eventName: String, content: String) {
        // runCatching swallows any exception from building the JSON or from the SDK call, so a
        // failed log is dropped instead of being thrown to the caller.
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("event_name", eventName)
            jsonObject.put("content", content)
            SensorsDataAPI.sharedInstance().track("AppLog", jsonObject)
        }
    }

}
