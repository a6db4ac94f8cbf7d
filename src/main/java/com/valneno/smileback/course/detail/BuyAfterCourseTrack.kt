/*
 * Adds the course title, or an empty string when it is null, and the guide group's QR code URL to
 * a track event.
 */
package com.valneno.smileback.course.detail

import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo

class BuyAfterCourseTrack(
    private val courseInfo: JDCourseBaseInfo.CourseInfo,
    private val guideInfo: JDCourseBaseInfo.GuideGroupInfo
) : (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put("content_title", courseInfo.title ?: "")
        track.put("photo_link", guideInfo.qr_code_url)
    }
}
