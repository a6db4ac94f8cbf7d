/*
 * Handles a tap anywhere on the live card, whatever the room's state. It records a card click and
 * a module event, then opens the live details page for the room id with source ops_2047.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.model.JDCourseUniLiveData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.open.qskit.router.QSRouters

class LiveCardOpenClick(
    private val liveData: JDCourseUniLiveData,
    private val adapter: JDCourseUniAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        JDCourseUniTrack.trackButtonClick(view, "card", liveData.liveName ?: "")
        JDCourseUniTrack.trackCommonModule(view, "course_live", liveData.liveName ?: "", "ops_2047", liveData.liveRoomId ?: "")
        QSRouters.build(adapter.recyclerView?.context).parameter("jdxl_utm_source", "ops_2047").navigation("/native_live_details?liveRoomId=${liveData.liveRoomId}")
    }
}
