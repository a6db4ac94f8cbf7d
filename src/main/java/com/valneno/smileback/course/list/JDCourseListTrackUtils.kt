/*
 * Sends the course list screen's analytics events. Page and button events go to shared JDTrack
 * helpers, and the filter clicks are built through AppTrackHelper with a rank and a name.
 * Advertising clicks are filled with fields from a RecordList entry. No state is kept between
 * calls.
 */
package com.valneno.smileback.course.list

import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.course.list.model.RecordList
import com.valneno.smileback.net.JDNetwork
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

object JDCourseListTrackUtils {

    fun trackPageBrowser(tracker: ScreenAutoTracker, putInfo: ((JDTrack.() -> Unit)?) = null) {
        JDTrackPageBrowser.track(tracker, putInfo)
    }

    fun trackButtonClick(
        tracker: ScreenAutoTracker,
        elementContent: String,
        otherPutInfo: ((JDTrack.() -> Unit)?) = null
    ) {
        JDTrackButtonClick.track(tracker, elementContent, otherPutInfo)
    }

    /**
     * The category and school clicks differ only in their property keys, first_screening versus
     * second_screening, which is how the two filter levels are told apart.
     */
    fun categoryButtonClick(tracker: ScreenAutoTracker, rankPosition: Int, rankName: String) {
        AppTrackHelper.track(tracker)
            .put("first_screening_rank", rankPosition)
            .put("first_screening_name", rankName)
            .trackClick()
    }

    fun schoolButtonClick(tracker: ScreenAutoTracker, rankPosition: Int, rankName: String) {
        AppTrackHelper.track(tracker)
            .put("second_screening_rank", rankPosition)
            .put("second_screening_name", rankName)
            .trackClick()
    }

    fun trackAdvertisingClick(
        tracker: ScreenAutoTracker,
        pitName: String,
        contentSort: Int,
        entity: RecordList
    ) {
        JDTrackAdvertisingClick.track(tracker) {
            put("pit_name", pitName)
            // A null course_url is turned into an empty string before conversion, and a null
            // result from getWebURL is also sent as an empty string, so jump_link is never null.
            put("jump_link", JDNetwork.getWebURL(entity.course_url ?: "") ?: "")
            put("content_title", entity.course_name)
            // The content type is a fixed string, whatever the entry is.
            put("content_type", "课程详情页")
            put("content_sort", contentSort)
            put("is_changchengke", entity.long_course)

            // content_id depends on long_course: "1" sends entity.id, "0" sends entity.course_id,
            // and any other value, null included, sends an empty string.
            put(
                "content_id", when (entity.long_course) {
                    "1" -> entity.id
                    "0" -> entity.course_id
                    else -> ""
                }
            )

        }
    }

}
