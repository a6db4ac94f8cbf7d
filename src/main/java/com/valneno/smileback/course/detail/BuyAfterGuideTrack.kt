/*
 * A function object that records the guide group's applets URL as jump_link on a track event.
 */
package com.valneno.smileback.course.detail

import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo

class BuyAfterGuideTrack(private val guideInfo: JDCourseBaseInfo.GuideGroupInfo) : (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put("jump_link", guideInfo.applets_url)
    }
}
