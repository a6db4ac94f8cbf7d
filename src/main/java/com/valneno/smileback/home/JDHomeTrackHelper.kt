/*
 * Records analytics events for home-screen interactions such as page views, banner and grid
 * clicks, content clicks, likes, shares, comments, media playback, pop-ups and floating badges.
 * Every method takes the screen's ScreenAutoTracker and either passes it to the
 * JDTrackPageBrowser, JDTrackAdvertisingClick or JDTrackButtonClick helpers, or builds a JDTrack,
 * adds string properties and then calls track with an event name. The object holds no state, so
 * its methods can be called in any order. Within a JDTrack block, every put runs before track so
 * that the properties go out with the event.
 */
package com.valneno.smileback.home

import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.utils.DateUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * 管理首页的track
 *
 * **/
object JDHomeTrackHelper {

    /**
     * 首页浏览
     * @param screenAutoTracker 首页的tracker
     * **/
    fun trackPageBrowser(screenAutoTracker: ScreenAutoTracker) {
        JDTrackPageBrowser.track(screenAutoTracker)
    }

    /**
     * KingKong点击
     * @param screenAutoTracker 首页的tracker
     * @param position KingKong点击的item位置 [Int]
     * @param entity item的实体[JDHomeBannerEntity]
     * **/
    fun trackKingKongClick(
        screenAutoTracker: ScreenAutoTracker,
        position: Int,
        entity: JDHomeBannerEntity?
    ) {
        // Null entity fields are passed on as null, except contentType, which becomes "". The
        // click position is passed in two argument slots of the call.
        JDTrackAdvertisingClick.track(
            screenAutoTracker,
            entity?.bannerId,
            entity?.title,
            entity?.contentType ?: "",
            "金刚位",
            position,
            entity?.linkUrl,
            position
        )
    }

    /**
     * banner点击
     * @param screenAutoTracker 首页的tracker
     * @param position banner点击的位置 [Int]
     * @param entity banner的实体 [JDHomeBannerEntity]
     * **/
    fun trackBannerClick(
        screenAutoTracker: ScreenAutoTracker,
        position: Int,
        entity: JDHomeBannerEntity?
    ) {
        // This call matches trackKingKongClick and differs only in the fixed pit label "banner".
        JDTrackAdvertisingClick.track(
            screenAutoTracker,
            entity?.bannerId,
            entity?.title,
            entity?.contentType ?: "",
            "banner",
            position,
            entity?.linkUrl,
            position
        )
    }

    /**
     * Only the button text is forwarded, and no home-specific properties are added.
     */
    fun trackButtonClick(
        screenAutoTracker: ScreenAutoTracker,
        elementContent: String
    ) {
        JDTrackButtonClick.track(
            screenAutoTracker, elementContent
        )
    }

    /**
     * 广告点击
     * @param screenAutoTracker 首页的tracker
     * @param entity content的实体 [JDHomeMediaEntity]
     * @param position content的位置 [Int]
     * @param pitName AdvertisingClick track的坑位名
     * **/
    fun trackMediaAdvertisingClick(
        screenAutoTracker: ScreenAutoTracker,
        entity: JDHomeMediaEntity?,
        position: Int,
        pitName: String = "推荐"
    ) {
        // A null entity records nothing, because every property below reads from it.
        if (entity == null) return
        JDTrackAdvertisingClick.track(screenAutoTracker) {
            put("pit_name", pitName)
            put("content_id", entity.contentId)
            put("column_type", entity.columnType)
            put("column_id", entity.categoryId)
            put("content_title", entity.title)
            put("column_title", entity.categoryName) //栏目名称
            // The sort value is 1-based: adapter position 0 is recorded as "1".
            put("content_sort", (position + 1).toString())
            // The numeric media type is mapped to a label; a null or unlisted value records an
            // empty string.
            put("media_type", getEntityMediaTypeString(entity.type))
            put("content_type", "home_content")
            put("content_label", entity.contentLabel)
            // The entity's dateTime is formatted by DateUtils.mill2Date as a year-month-day
            // string.
            put("content_date", DateUtils.mill2Date(entity.dateTime, "yyyy-MM-dd"))
            put("jump_link", entity.linkUrl)
        }
    }

    /**
     * 带参的广告点击
     * @param screenAutoTracker 首页的tracker
     * @param pitName AdvertisingClick track的pitName
     * **/
    fun trackSimpleAdvertisingClick(
        screenAutoTracker: ScreenAutoTracker,
        pitName: String?
    ) {
        // Only the pit name is sent, and a null pitName is passed to put unchanged.
        JDTrackAdvertisingClick.track(screenAutoTracker) {
            put("pit_name", pitName)
        }
    }

    /**
     * 点赞
     * @param screenAutoTracker 首页的tracker
     * @param contentTitle LikeClick track的content_title
     * **/
    fun trackLickClick(screenAutoTracker: ScreenAutoTracker, contentTitle: String?) {
        // A null or empty title suppresses the event, and the same rule applies to
        // trackForwardClick and trackCommentClick.
        if (contentTitle.isNullOrEmpty()) return
        JDTrack(screenAutoTracker).run {
            put("content_title", contentTitle)
            track("LikeClick")
        }
    }

    /**
     * 转发
     * @param screenAutoTracker 首页的tracker
     * @param contentTitle ForwardClick track的content_title
     * **/
    fun trackForwardClick(screenAutoTracker: ScreenAutoTracker, contentTitle: String?) {
        if (contentTitle.isNullOrEmpty()) return
        JDTrack(screenAutoTracker).run {
            put("content_title", contentTitle)
            track("ForwardClick")
        }
    }

    /**
     * 评论
     * @param screenAutoTracker 首页的tracker
     * @param contentTitle CommentClick track的content_title
     * **/
    fun trackCommentClick(screenAutoTracker: ScreenAutoTracker, contentTitle: String?) {
        if (contentTitle.isNullOrEmpty()) return
        JDTrack(screenAutoTracker).run {
            put("content_title", contentTitle)
            track("CommentClick")
        }
    }

    /**
     * The content type is fixed to "home_content", the same value trackMediaAdvertisingClick
     * sends, so both event types can be grouped together.
     */
    fun trackStartPlay(
        screenAutoTracker: ScreenAutoTracker,
        media_type: String,
        column_type: String,
        content_title: String,
        content_label: String
    ) {
        JDTrack(screenAutoTracker).run {
            put("media_type", media_type)
            put("column_type", column_type)
            put("content_title", content_title)
            put("content_type", "home_content")
            put("content_label", content_label)
            track("StartPlay")
        }
    }

    fun trackEndPlay(
        screenAutoTracker: ScreenAutoTracker,
        media_type: String,
        column_type: String,
        content_title: String,
        content_label: String,
        progress: Long,
        duration: Long
    ) {
        JDTrack(screenAutoTracker).run {
            put("media_type", media_type)
            put("column_type", column_type)
            put("content_title", content_title)
            put("content_type", "home_content")
            put("content_label", content_label)
            // Playback progress is recorded as a percentage of duration using Float division:
            // progress 30000 and duration 120000 give "25.0". A zero duration yields "Infinity",
            // or "NaN" when progress is also 0.
            put("running_time", ((progress.toFloat() * 100) / duration).toString())
            track("EndPlay")
        }
    }

    fun trackPopwindowClick(screenAutoTracker: ScreenAutoTracker, entity: JDHomeLinkEntity) {
        // Pop-ups have no list position, so fixed values 0 and 1 fill the two position slots that
        // the grid and banner methods fill with the click position.
        JDTrackAdvertisingClick.track(
            screenAutoTracker,
            entity.bannerId,
            entity.title,
            entity.contentType ?: "",
            "弹窗",
            0,
            entity.linkUrl,
            1
        )
    }

    fun trackFloatClick(screenAutoTracker: ScreenAutoTracker, entity: JDHomeLinkEntity) {
        // This call has the same shape as trackPopwindowClick but uses the floating-badge pit
        // label.
        JDTrackAdvertisingClick.track(
            screenAutoTracker,
            entity.bannerId,
            entity.title,
            entity.contentType ?: "",
            "角标浮层",
            0,
            entity.linkUrl,
            1
        )
    }
    /**
     * Only the four listed codes map to labels: for example, 3 gives "Audio", while null or any
     * other value gives "".
     */
    private fun getEntityMediaTypeString(type: Int?): String {
        return when (type) {
            9999 -> "Picture"
            3 -> "Audio"
            1 -> "Article"
            2 -> "Video"
            else -> ""
        }
    }
}
