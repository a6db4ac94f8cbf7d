/*
 * Adds the guide group's applets URL to the track event it receives, under the jump_link key.
 */
package com.valneno.smileback.course.detail

import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo

class BuyAfterDialogGuideTrack(private val guideInfo: JDCourseBaseInfo.GuideGroupInfo) : (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put("jump_link", guideInfo.applets_url)
    }
}
