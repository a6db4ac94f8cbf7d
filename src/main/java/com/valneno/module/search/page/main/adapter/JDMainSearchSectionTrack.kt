/*
 * Click-tracking callback that tags the event with the entry's section header title as a
 * one-element section list and a fixed status of 2.
 */
package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDMainSearchMultiItemEntity
import com.open.qskit.tracker.track.QSTrackerSensorsClick

private class JDMainSearchSectionTrack(private val item: JDMainSearchMultiItemEntity) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(click: QSTrackerSensorsClick) {
        click.put("section_name", listOf(item.sectionHeader?.title.toString()))
        click.put("status", 2)
    }

}
