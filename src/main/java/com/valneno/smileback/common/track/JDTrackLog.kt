/*
 * Sends named log entries to Sensors Analytics as a single "AppLog" event. The builder-lambda and
 * StringBuilder overloads both funnel into the String overload, which puts the name and text into
 * JSON.
 */
package com.valneno.smileback.common.track

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object JDTrackLog{
    fun track(eventName: String, contentCallback: (StringBuilder.() -> Unit)){
        val content = StringBuilder().let(
            fun StringBuilder.(): StringBuilder{
                contentCallback()
                return this
            }
        )
        track(eventName, content)
    }

    fun track(eventName: String, content: StringBuilder) = track(eventName, content.toString())

    fun track(eventName: String, content: String){
        // Any failure, from JSON or the SDK, is swallowed so that tracking never breaks the
        // caller.
        try {
            val jsonObject = JSONObject().apply {
                put("event_name", eventName)
                put("content", content)
            }
            SensorsDataAPI.sharedInstance().track("AppLog", jsonObject)
        } catch (_:Throwable) {}
    }
}
