/*
 * Click-tracking callback that writes the result's name, id and type into the event, using an
 * empty name or id "0" when null, with status 2.
 */
package com.valneno.module.search.page.main.adapter

import com.open.qskit.tracker.track.QSTrackerSensorsClick

private class JDMainSearchResultTrack(private val name: String?, private val id: String?, private val type: String?) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(track: QSTrackerSensorsClick) {
        track.put("content", name ?: "")
        track.put("item_id", id ?: "0")
        track.put("section_name", listOf(type.toString()))
        track.put("status", 2)
    }

}
