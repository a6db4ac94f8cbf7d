/*
 * Wraps the analytics calls made by consult screens, and most of them are tagged with the screen
 * tracker passed in. Page views, button clicks and media start and end events go through shared
 * JDTrack helpers, and optional lambdas add extra properties before the event is sent.
 * isLocalVisible checks whether any part of a view is on screen, reusing one rectangle across
 * calls.
 */
package com.valneno.module.consult

import android.graphics.Rect
import android.view.View
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackMediaPlay
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.open.qskit.tracker.base.QSScreenAutoTracker
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDConsultTrackHelper(
    val tracker: ScreenAutoTracker
) {

    fun trackPageBrowser(otherPutInfo: (JDTrack.() -> Unit)? = null) {
        JDTrackPageBrowser.track(tracker, otherPutInfo)
    }

    /**
     * 按钮点击事件
     */
    fun trackButtonClick(
        elementContent: String,
        otherPutInfo: (JDTrack.() -> Unit)? = null
    ) {
        JDTrackButtonClick.track(tracker, elementContent, otherPutInfo)
    }

    /**
     * 同步系统日历的结果：[success] 为写入成功与否
     */
    fun trackCalendarSysHandleClick(success: Boolean) {
        // The result is sent as a button click named sync_to_calendar_result with an is_success
        // property.
        trackButtonClick("sync_to_calendar_result") {
            put("is_success", success)
        }
    }

    fun trackEventClick(
        eventName: String,
        otherPutInfo: (JDTrack.() -> Unit)? = null
    ) {
        // Extra properties are applied before track(eventName), so they are sent with this event.
        JDTrack(tracker).apply {
            otherPutInfo?.invoke(this)
            track(eventName)
        }
    }

    fun trackSelfActionClick(
        view: View,
        content: String?,
        itemId: String?,
        actionId: String,
        defaultTracker: QSScreenAutoTracker? = null
    ) {
        // Uses defaultTracker rather than this helper's tracker, and always sets the item type to
        // consult.
        QSTrackerClick(view, content, defaultTracker)
            .putItemId(itemId)
            .putItemType("consult")
            .track(actionId)
    }

    fun trackAppOpsClick(view: View?, opsId: String, itemId: String?, itemTye: String, order: Int) {
        QSTrackerClick.trackAppOpsClick(view, opsId, itemId, itemTye, order)
    }

    /**
     * Created on the first isLocalVisible call and reused as the output rectangle for
     * getGlobalVisibleRect.
     */
    private var rect: Rect? = null

    fun isLocalVisible(view: View?): Boolean {
        if (view == null) return false
        if (view.visibility != android.view.View.VISIBLE) return false
        if (!view.isAttachedToWindow) return false
        var localRect = rect
        if (localRect == null) {
            localRect = Rect()
            val displayMetrics = view.resources.displayMetrics
            localRect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            this.rect = localRect
        }
        // True when some part of the view lies inside the visible screen area; a view scrolled
        // fully off screen or clipped by its parents gives false.
        return view.getGlobalVisibleRect(localRect)
    }

    /**
     * 开始播放事件上报
     */
    fun trackStartPlay(content_id: String?, content_title: String?, isVideo: Boolean) {
        // For example, isVideo=true sends type experts_video with button headimage-video, and
        // false sends experts_audio with headimage-audio.
        JDTrackMediaPlay.trackStartPlayEn(
            screenAutoTracker = tracker,
            id = content_id,
            title = content_title,
            type = if (isVideo) "experts_video" else "experts_audio",
            playButton = if (isVideo) "headimage-video" else "headimage-audio",
            video = isVideo
        )
    }

    /**
     * 结束播放事件上报
     * @param current 毫秒
     * @param duration 毫秒
     */
    fun trackEndPlay(
        content_id: String?,
        content_title: String?,
        isVideo: Boolean,
        current: Long,
        duration: Long
    ) {
        // current and duration are milliseconds and are passed on unchanged.
        JDTrackMediaPlay.trackEndPlayEn(
            screenAutoTracker = tracker,
            id = content_id,
            title = content_title,
            type = if (isVideo) "experts_video" else "experts_audio",
            playButton = if (isVideo) "headimage-video" else "headimage-audio",
            video = isVideo,
            current = current,
            duration = duration
        )
    }
}
