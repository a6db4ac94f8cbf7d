/*
 * Sends analytics events only when the given Context implements ScreenAutoTracker; for any other
 * Context each call does nothing. Page-browse and button-click events go to JDTrackPageBrowser and
 * JDTrackButtonClick. Custom events build a JDTrack, let the caller add properties, then track it
 * by name. Section names collected through addTrackServerAction stay in the instance and are sent
 * together as one "ServerAction" event, so they must be added before trackServerAction is called.
 */
package com.valneno.module.consult

import android.content.Context
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDIntakeTrackHelper {

    /**
     * Keeps insertion order and holds no duplicates. It is never cleared, so each later
     * ServerAction event carries every name added so far.
     */
    private val sectionNames: MutableList<String> by lazy {
        mutableListOf()
    }

    fun trackPageBrowser(context: Context, otherPutInfo: (JDTrack.() -> Unit)? = null) {
        if (context is ScreenAutoTracker) {
            JDTrackPageBrowser.track(context, otherPutInfo)
        }
    }

    fun trackButtonClick(
        context: Context,
        elementContent: String,
        otherPutInfo: (JDTrack.() -> Unit)? = null
    ) {
        if (context is ScreenAutoTracker) {
            JDTrackButtonClick.track(context, elementContent, otherPutInfo)
        }
    }

    fun trackEventClick(
        context: Context,
        eventName: String,
        otherPutInfo: (JDTrack.() -> Unit)? = null
    ) {
        if (context is ScreenAutoTracker) {
            JDTrack(context).apply {
                // The caller's lambda runs with the JDTrack as receiver, so its properties are set
                // before the event is tracked.
                otherPutInfo?.invoke(this)
            }.track(eventName)
        }
    }

    fun addTrackServerAction(sectionName: String) {
        // Adding "a", "b", "a" leaves ["a", "b"].
        if (!sectionNames.contains(sectionName)) sectionNames.add(sectionName)
    }

    fun trackServerAction(context: Context, otherParam: Map<String, Any?>) {
        if (context is ScreenAutoTracker && sectionNames.isNotEmpty()) {
            JDTrack(context).apply {
                this.putAny("section_name", sectionNames)
                otherParam.forEach {
                    // Entries whose value is null are skipped rather than written.
                    it.value?.let { nonNullValue ->
                        this.putAny(it.key, nonNullValue)
                    }
                }
            }.track("ServerAction")
        }
    }
}
