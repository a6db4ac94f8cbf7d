/*
 * Sends AdvertisingClick events, each built on a fresh JDTrack. One overload takes fixed ad
 * fields, another lets the caller fill the builder in a lambda, and the third also adds element
 * content and a recommend type.
 */
package com.valneno.smileback.common.track

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDTrackAdvertisingClick {

    fun track(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        type: String?,
        pitName: String,
        pitRank: Int,
        link: String?,
        sort: Int
    ) {
        val track = JDTrack(screenAutoTracker)
        track.putContent(id, title, type)
        track.put("pit_name", pitName)
        track.put("pit_rank", pitRank)
        track.put("jump_link", link)
        // sort is zero-based: position 0 is reported as content_sort "1".
        track.put("content_sort", sort + 1)
        track.track("AdvertisingClick")
    }

    /**
     * The lambda runs with the builder as its receiver before the event is sent.
     */
    fun track(screenAutoTracker: ScreenAutoTracker, otherPutInfo: JDTrack.() -> Unit) {
        val track = JDTrack(screenAutoTracker)
        otherPutInfo.invoke(track)
        track.track("AdvertisingClick")
    }

    fun track(
        screenAutoTracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        type: String?,
        pitName: String,
        pitRank: Int,
        link: String?,
        sort: Int,
        elementContent: String?,
        recommendType: String? = ""
    ) {
        val track = JDTrack(screenAutoTracker)
        track.putContent(id, title, type)
        track.put("pit_name", pitName)
        track.put("pit_rank", pitRank)
        track.put("jump_link", link)
        track.put("content_sort", sort + 1)
        track.put("\$element_content", elementContent)
        // The default empty recommendType skips this step, and a blank value would be dropped by
        // put anyway.
        if (recommendType.isNullOrEmpty().not()) {
            track.put("recommendtype", recommendType)
        }
        track.track("AdvertisingClick")
    }

}
