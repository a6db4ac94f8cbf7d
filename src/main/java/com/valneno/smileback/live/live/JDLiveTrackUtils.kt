/*
 * Builds analytics events for the live feature. Each function either fills a JDTrack with fixed
 * keys taken from its arguments and sends it under a fixed event name, or forwards to the
 * page-browse, button-click or advertising-click helpers with a lambda that adds extra keys. The
 * object holds no state, so calls can come in any order. The two purchase events are sent only
 * when the given activity is a JDLiveBaseActivity.
 */
package com.valneno.smileback.live.live

import android.app.Activity
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.live.live.liveRoom.JDLiveBaseActivity
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDLiveTrackUtils {

    fun trackPageBrowser(tracker: ScreenAutoTracker, putInfo: (JDTrack.() -> Unit)? = null) {
        JDTrackPageBrowser.track(tracker, putInfo)
    }

    fun trackPageBrowser(
        tracker: ScreenAutoTracker,
        id: String?,
        title: String?,
        type: String,
        putInfo: (JDTrack.() -> JDTrack)? = null
    ) {
        // The caller's lambda returns a JDTrack, but only its effect on this track counts: the
        // return value is dropped, and a null putInfo adds no extra keys.
        JDTrackPageBrowser.track(tracker, id, title, type) { putInfo?.invoke(this) }
    }

    fun buyClick(
        activity: Activity?,
        liveId: String,
        liveName: String,
        original_price: Long,
        selling_price: Long,
        speaker_name: String
    ) {
        // Any other activity, including null, sends no BuyClick event at all.
        if (activity is JDLiveBaseActivity) {
            JDTrack(activity).apply {
                put("object_id", liveId)
                put("object_title", liveName)
                // Prices are sent as text, so 1999L becomes "1999", while watchtime and
                // commentscount in the play events go in as Int values.
                put("original_price", original_price.toString())
                put("selling_price", selling_price.toString())
                put("speaker_name", speaker_name)
            }.track("BuyClick")
        }
    }

    fun repurchaseClick(
        activity: Activity?,
        liveId: String,
        liveName: String,
        selling_price: Long,
        speaker_name: String,
        term_of_validity: String
    ) {
        // As in buyClick, nothing is tracked unless the activity is a JDLiveBaseActivity.
        if (activity is JDLiveBaseActivity) {
            JDTrack(activity).apply {
                put("object_id", liveId)
                put("object_title", liveName)
                put("selling_price", selling_price.toString())
                put("speaker_name", speaker_name)
                put("term_of_validity", term_of_validity)
            }.track("RepurchaseClick")
        }
    }

    /**
     * 回放开始
     */
    fun livePlayBackStart(
        tracker: ScreenAutoTracker,
        liveId: String,
        liveName: String,
        paly_button: String
    ) {
        JDTrack(tracker).apply {
            put("content_id", liveId)
            put("content_title", liveName)
            put("content_type", "live_page")
        }.track("StarplaybackClick")
    }

    fun livePlayBackEnd(
        tracker: ScreenAutoTracker,
        liveId: String,
        liveName: String,
        paly_button: String,
        watchtime: Int, // 停留时长
        duration: Int // 播放时长
    ) {
        JDTrack(tracker).apply {
            put("content_id", liveId)
            put("content_title", liveName)
            put("content_type", "live_page")
            put("watchtime", watchtime)
            // This is watch time as an integer percentage of duration, truncated: watchtime 30 and
            // duration 120 give 25, and 1 and 3 give 33. A duration of 0 throws
            // ArithmeticException before the event is sent.
            put("running_time", (watchtime * 100) / duration)
        }.track("EndplaybackClick")
    }

    /**
     * 开始播放直播
     */
    fun liveStartPlay(tracker: ScreenAutoTracker, liveId: String, liveName: String) {
        JDTrack(tracker).apply {
            put("content_id", liveId)
            put("content_title", liveName)
            put("content_type", "live_page")
        }.track("StarPlay_Live")
    }

    fun liveEndPlay(
        tracker: ScreenAutoTracker,
        liveId: String,
        liveName: String,
        watchtime: Int, // 停留时长
        commentscount: Int // 发言条数
    ) {
        JDTrack(tracker).apply {
            put("content_id", liveId)
            put("content_title", liveName)
            put("content_type", "live_page")
            put("watchtime", watchtime)
            put("commentscount", commentscount)
        }.track("EndPlay_Live")
    }

    /**
     * 推荐点击
     */
    fun recommendButtonClick(tracker: ScreenAutoTracker, liveId: String, liveName: String) {
        // The element name is fixed, so every recommend click reports as appointment_button along
        // with the live ID and name.
        JDTrackButtonClick.track(tracker, "appointment_button") {
            put("content_id", liveId)
            put("content_title", liveName)
            put("content_type", "live_page")
        }
    }

    /**
     * h5 内部的跳转
     */
    fun trackWebMsgClick(
        tracker: ScreenAutoTracker,
        elementContent: String,
        live_title: String,
        link_title: String,
        link_url: String
    ) {
        JDTrackButtonClick.track(tracker, elementContent) {
            put("live_title", live_title)
            put("link_title", link_title)
            put("link_url", link_url)
        }
    }

    fun trackButtonClick(
        tracker: ScreenAutoTracker,
        elementContent: String,
        otherPutInfo: (JDTrack.() -> Unit)? = null
    ) {
        JDTrackButtonClick.track(tracker, elementContent, otherPutInfo)
    }

    /**
     * 广告点击
     */
    fun trackAdvertisingClick(
        tracker: ScreenAutoTracker,
        entity: JDLiveChannelEntity?,
        contentType: String = "直播页",
        pitName: String = "直播",
        jumpLink: String = ""
    ) {
        // A null entity sends no event, so callers need no null check of their own.
        if (entity == null) return
        JDTrackAdvertisingClick.track(tracker) {
            put("pit_name", pitName)
            put("jump_link", jumpLink)
            put("content_id", entity.liveRoomId)
            put("content_title", entity.liveName)
            put("content_type", contentType)
            // Status codes 1 to 4 map to the same states that JDLiveUtils checks, with 3 as living
            // and 4 as finished. Any other value sends an empty string.
            put("live_state", when(entity.status){
                1 -> "未开始"
                2 -> "直播预告"
                3 -> "直播中"
                4 -> "直播结束"
                else -> ""
            })
        }
    }
}
