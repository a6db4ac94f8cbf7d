/*
 * Callback that adds the item's course_id as content_id to the JDTrack for JoinGroupClick's
 * button-click event.
 */
package com.valneno.module.course.room.adapter

import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.smileback.common.track.JDTrack

internal class JoinGroupContentIdTrack(private val item: JDClassCourseItemBean) : (JDTrack) -> Unit {

    override fun invoke(track: JDTrack) {
        track.put("content_id", item.course_id)
    }
}
