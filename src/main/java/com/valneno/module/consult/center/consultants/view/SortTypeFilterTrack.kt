/*
 * Adds a fixed content string for the sort filter to a tracking event.
 */
package com.valneno.module.consult.center.consultants.view

import com.valneno.smileback.common.track.JDTrack

internal object SortTypeFilterTrack : (JDTrack) -> Unit {

    override fun invoke(track: JDTrack) {
        track.put("content", "综合排序")
    }
}
