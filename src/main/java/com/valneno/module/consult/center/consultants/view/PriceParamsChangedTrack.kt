/*
 * Puts the builder's text into confines when the callback runs, so later appends are included.
 */
package com.valneno.module.consult.center.consultants.view

import com.valneno.smileback.common.track.JDTrack

internal class PriceParamsChangedTrack(private val trackContent: StringBuilder) : (JDTrack) -> Unit {

    override fun invoke(track: JDTrack) {
        track.put("confines", trackContent.toString())
    }
}
