/*
 * Writes the builder's text, read when the callback runs, as the name field of a tracking event.
 */
package com.valneno.module.consult.center.consultants.view

import com.valneno.smileback.common.track.JDTrack

internal class TallyNameTrack(private val trackContent: StringBuilder) : (JDTrack) -> Unit {

    override fun invoke(track: JDTrack) {
        track.put("name", trackContent.toString())
    }
}
