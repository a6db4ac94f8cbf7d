/*
 * Runs the live subscription once a context is supplied. The view model is created by the Lazy on
 * first access, subscribeLive is called for the room, and the result is observed with the fragment
 * as owner, with LiveStateCallbacks configured on each receiver.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import com.valneno.module.course.main.JDCourseMainViewModel
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseUniLiveData
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding

class LiveRoomSubscribeHandler(
    private val liveData: JDCourseUniLiveData,
    private val fragment: JDCourseNewMainFragment,
    private val viewModelDelegate: Lazy<JDCourseMainViewModel>,
    private val binding: JdCourseUniTopViewBinding
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        viewModelDelegate.value
            .subscribeLive(liveData.liveRoomId)
            .observe(fragment) { LiveStateCallbacks(binding).invoke(this) }
    }
}
