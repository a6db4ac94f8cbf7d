/*
 * Adds the chosen filter value's name as the content field of a tracking event when the callback
 * runs.
 */
package com.valneno.module.consult.center.consultants.view

import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.common.track.JDTrack

internal class SelectedTallyTrack(private val value: JDConsultFilterValue) : (JDTrack) -> Unit {

    override fun invoke(track: JDTrack) {
        track.put("content", value.name)
    }
}
