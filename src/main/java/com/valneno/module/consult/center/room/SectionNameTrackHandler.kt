package com.valneno.module.consult.center.room

import com.valneno.smileback.common.track.JDTrack
import kotlin.jvm.internal.Lambda

class SectionNameTrackHandler(private val sectionName: String?) :
    Lambda(1),
    Function1<JDTrack, Unit> {
    override operator fun invoke(trackEventClick: JDTrack) {
        // section_name is sent as a one-element list, even when sectionName is null.
        trackEventClick.putAny("section_name", listOf(sectionName))
    }
}
