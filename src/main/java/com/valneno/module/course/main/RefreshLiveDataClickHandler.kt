/*
 * Applies refreshed live lecture data to the adapter. When the refresh came from a click, it
 * either opens the live room or tells the user the lecture has not started.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseTodayLiveData
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil

internal class RefreshLiveDataClickHandler(
    private val fragment: JDCourseMainFragment,
    private val click: Boolean,
) : (JDCourseTodayLiveData?) -> Unit {

    override fun invoke(data: JDCourseTodayLiveData?) {
        // A null result changes nothing and shows no toast, even for a click.
        if (data != null) {
            fragment.adapter.refreshLiveData(data)
            if (click) {
                // Only status "3" opens the live details page for the returned liveRoomId.
                if (data.status == "3") {
                    QSRouters.build(fragment.context)
                        .parameter("jdxl_utm_source", "ops_2047")
                        .navigation("/native_live_details?liveRoomId=${data.liveRoomId}")
                } else {
                    QSToastUtil.show("讲座未开始")
                }
            }
        }
    }

}
