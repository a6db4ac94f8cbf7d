/*
 * Turns JSON strings sent from a web page into maps and routes them by event type. Page events are
 * not sent at once: each is stored against its Activity and later handed to QSTrackerPageHelper
 * with a duration, either on pause or when a newer page report replaces it. Action and display
 * events get common fields and UTM values added, then go straight to QSTrackerService. The
 * lifecycle calls share the per-Activity page map: onResume stamps "ts", onPause reports from it,
 * and onDestroyed drops the entry.
 */
package com.open.qskit.tracker.track

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSTrackerPageHelper
import com.open.qskit.tracker.service.QSTrackerService
import java.util.WeakHashMap

object QSTrackerWeb {

    /**
     * Values accepted as the type argument of track; any other value is parsed and then ignored.
     */
    const val TYPE_PAGE = 1
    const val TYPE_ACTION = 2
    const val TYPE_DISPLAY = 3

    // Keeps JSON numbers as Int/Long where possible instead of Gson's default Double
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(
                object : TypeToken<Any>() {}.type,
                object : TypeAdapter<Any>() {

                    override fun write(out: JsonWriter?, value: Any?) {
                    }

                    // Reads the value recursively, so nested objects become MutableMaps and arrays
                    // become MutableLists that later code can edit in place.
                    override fun read(reader: JsonReader): Any? {
                        return when (reader.peek()) {
                            JsonToken.STRING -> reader.nextString()
                            JsonToken.NUMBER -> {
                                val value = reader.nextString()
                                // Tries the narrowest type first: "7" becomes Int 7, "3000000000"
                                // overflows Int and becomes Long, and "1.5" falls through to
                                // Double.
                                value.toIntOrNull() ?: value.toLongOrNull() ?: value.toDouble()
                            }
                            JsonToken.BOOLEAN -> reader.nextBoolean()
                            JsonToken.NULL -> {
                                reader.nextNull()
                                null
                            }
                            JsonToken.BEGIN_OBJECT -> {
                                val objectData = mutableMapOf<String, Any?>()
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    val name = reader.nextName()
                                    val data = read(reader)
                                    objectData[name] = data
                                }
                                reader.endObject()
                                objectData
                            }
                            JsonToken.BEGIN_ARRAY -> {
                                val list = mutableListOf<Any?>()
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    val data = read(reader)
                                    list.add(data)
                                }
                                reader.endArray()
                                list
                            }
                            else -> {
                                // Tokens such as END_OBJECT or END_DOCUMENT end up here; the
                                // exception is caught in track and the event is dropped.
                                throw IllegalStateException()
                            }
                        }
                    }

                }
            ).create()
    }

    fun track(activity: Activity, type: Int, json: String?) {
        if (!QSTracker.isEnableTracker()) return
        if (null == json) return
        try {
            // Values of the map are typed Any, so they are read through the adapter registered
            // above.
            val data = gson.fromJson<MutableMap<String, Any?>>(json, object : TypeToken<MutableMap<String, Any?>>() {}.type)
            when (type) {
                TYPE_PAGE -> trackReportPage(activity, data)
                TYPE_ACTION -> trackReportAction(data)
                TYPE_DISPLAY -> trackReportDisplay(data)
            }
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }

    fun onResume(activity: Activity) {
        // Only updates a page that trackReportPage already stored; Activities with no record are
        // skipped.
        val pageData = getPageData(activity, false) ?: return
        pageData["ts"] = System.currentTimeMillis()
    }

    fun onPause(activity: Activity) {
        val pageData = getPageData(activity, false) ?: return
        // The entry is reported but kept, so each later pause reports it again with the duration
        // since the last resume.
        trackPage(pageData)
    }

    /**
     * Weak keys let an Activity and its page data be collected even if onDestroyed is never
     * called.
     */
    private val pageDataRecord = WeakHashMap<Activity, MutableMap<String, Any?>>()

    /**
     * Returns null while tracking is disabled, which turns onResume and onPause into no-ops.
     */
    private fun getPageData(activity: Activity, remove: Boolean): MutableMap<String, Any?>? {
        if (!QSTracker.isEnableTracker()) return null
        if (pageDataRecord.isEmpty()) return null
        return if (remove) {
            pageDataRecord.remove(activity)
        } else {
            pageDataRecord[activity]
        }
    }

    fun onDestroyed(activity: Activity) {
        if (pageDataRecord.isEmpty()) return
        pageDataRecord.remove(activity)
    }

    private fun trackPage(page: MutableMap<String, Any?>) {
        replacePageUtm(page)
        // The duration is measured from the last resume, e.g. ts 1000 and now 4500 give 3500. A
        // missing or non-Long ts gives about 0.
        page["during_time"] = System.currentTimeMillis() - (page["ts"] as? Long ?: System.currentTimeMillis())
        // This reads the previous page's properties before the current page is passed to
        // QSTrackerPageHelper.track.
        val lastPageProperties = QSTrackerPageHelper.lastPageProperties
        if (null != lastPageProperties) {
            page["last_page_id"] = lastPageProperties["page_id"]
            page["last_url_path"] = lastPageProperties["url_path"]
            page["last_url_query"] = lastPageProperties["url_query"]
        }
        QSTrackerPageHelper.track(page)
    }

    private fun trackReportPage(activity: Activity, data: MutableMap<String, Any?>) {
        // While the Activity is finishing, the report is ignored and any stored page stays in
        // place.
        if (activity.isFinishing) return
        // The old entry is removed. It is reported only if it was resumed more than 200 ms ago,
        // e.g. ts 1000 and now 1150 means it is dropped unreported. An entry that was never
        // resumed has no ts and is also dropped.
        val pageData = getPageData(activity, true)
        if (null != pageData) {
            val ts = pageData["ts"] as? Long
            if (null != ts && System.currentTimeMillis() - ts > 200L) {
                trackPage(pageData)
            }
        }
        // If the payload has no "page" object, the Activity keeps no entry until the next page
        // report.
        val pageDataNew = data["page"] as? MutableMap<String, Any?>
        if (null != pageDataNew) {
            pageDataRecord[activity] = pageDataNew
        }
    }

    private fun trackReportAction(data: MutableMap<String, Any?>?) {
        if (null == data) return
        // This overwrites any "common" value that the web payload sent.
        data["common"] = QSTracker.trackCommon()
        val page  = data["page"] as? MutableMap<String, Any?>
        replacePageUtm(page)
        val actionList = data["actions"] as? List<MutableMap<String, Any?>>
        if (null != actionList) {
            for (action in actionList) {
                // Only WebOpsClick actions whose action_id is a String are passed to appendOpsId;
                // all actions are still reported.
                if (action["event"] == "WebOpsClick") {
                    val opsId = action["action_id"] as? String
                    if (null != opsId) {
                        QSTracker.appendOpsId(opsId)
                    }
                }
            }
        }
        // Serialized with GsonUtils, not with the custom gson above, which is only used for
        // reading.
        QSTrackerService.report(
            "/lg/et",
            GsonUtils.toJson(data)
        )
    }

    private fun trackReportDisplay(data: MutableMap<String, Any?>?) {
        if (null == data) return
        data["common"] = QSTracker.trackCommon()
        // Same path as actions, without the ops-id scan.
        val pageData = data?.get("page") as? MutableMap<String, Any?>
        replacePageUtm(pageData)
        QSTrackerService.report(
            "/lg/et",
            GsonUtils.toJson(data)
        )
    }

    private fun replacePageUtm(pageData: MutableMap<String, Any?>?) {
        if (null == pageData) return
        // With no link UTM map, the page values are left alone; otherwise all five keys are
        // overwritten, with null for any key the map lacks.
        val utmTrack = QSTracker.linkUtmMap
        if (null != utmTrack) {
            pageData["utm_source"] = utmTrack["utm_source"]
            pageData["utm_medium"] = utmTrack["utm_medium"]
            pageData["utm_campaign"] = utmTrack["utm_campaign"]
            pageData["utm_content"] = utmTrack["utm_content"]
            pageData["utm_term"] = utmTrack["utm_term"]
        }
    }
}
