/*
 * Writes the locked card's course id under content_id into the JDTrack sent with the locked-card
 * click.
 */
package com.valneno.module.course.room.adapter

import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.smileback.common.track.JDTrack

class JDCourseLockedCardContentTrack(private val item: JDClassCourseItemBean) : (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put("content_id", item.course_id)
    }
}
