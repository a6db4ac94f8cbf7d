/*
 * Puts the given section names into a track event as a single section_name value.
 */
package com.valneno.module.consult.detail

import com.valneno.smileback.common.track.JDTrack

class OnPauseSectionNameTrack(private val sectionNames: List<String>) :
    (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.putAny("section_name", sectionNames)
    }
}
