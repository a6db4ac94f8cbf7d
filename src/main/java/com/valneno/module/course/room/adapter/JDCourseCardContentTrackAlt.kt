/*
 * Writes the item's course id under content_id into a JDTrack, just as JDCourseCardContentTrack
 * does.
 */
package com.valneno.module.course.room.adapter

import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.smileback.common.track.JDTrack

class JDCourseCardContentTrackAlt(private val item: JDClassCourseItemBean) : (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put("content_id", item.course_id)
    }
}
