/*
 * Handles a tap on the live card's action button and chooses by the room's state. A room that has
 * not started leads to a subscribe flow that runs behind a login check. Any other state records a
 * view click and opens the live details page.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.JDCourseMainViewModel
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseUniLiveData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.QSRouters

class LiveCardClick(
    private val liveData: JDCourseUniLiveData,
    private val adapter: JDCourseUniAdapter,
    private val fragment: JDCourseNewMainFragment,
    private val viewModelDelegate: Lazy<JDCourseMainViewModel>,
    private val binding: JdCourseUniTopViewBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (liveData.isLiveNoStart()) {
            // 预约
            if (liveData.subscribed == false) {
                JDCourseUniTrack.trackButtonClick(view, "subscribe", liveData.liveName ?: "")
                JDCourseUniTrack.trackCommonModule(view, "course_live", liveData.liveName ?: "", "ops_2047", liveData.liveRoomId ?: "")
                // The subscription is passed to byLogin as a callback that takes a context, and it
                // updates this same top-view binding when the request succeeds.
                JDUserHelper.byLogin(adapter.recyclerView?.context) { context -> LiveRoomSubscribeHandler(liveData, fragment, viewModelDelegate, binding).invoke(context) }
            }
        } else {
            JDCourseUniTrack.trackButtonClick(view, "view", liveData.liveName ?: "")
            // 已经开始，或者回顾，直接播放
            JDCourseUniTrack.trackCommonModule(view, "course_live", liveData.liveName ?: "", "ops_2047", liveData.liveRoomId ?: "")
            // The route carries the room id in its query string and ops_2047 as the source
            // parameter.
            QSRouters.build(adapter.recyclerView?.context).parameter("jdxl_utm_source", "ops_2047").navigation("/native_live_details?liveRoomId=${liveData.liveRoomId}")
        }
    }
}
