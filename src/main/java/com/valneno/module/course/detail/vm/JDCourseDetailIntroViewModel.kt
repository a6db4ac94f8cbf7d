/*
 * Loads the course intro page into intoLiveData through execute, merging in the user's favourite
 * flag.
 */
package com.valneno.module.course.detail.vm

import androidx.lifecycle.ViewModel

import com.valneno.module.course.detail.bean.JDCourseDetailIntroData
import com.valneno.smileback.course.detail.model.JDCourseCollectStatus
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDCourseDetailIntroViewModel : ViewModel() {

    internal val repository = JDCourseDetailIntroRepository()

    val intoLiveData = UiStateLiveData<JDCourseDetailIntroData>()

    fun pageInfo(courseId: String) {
        // The favourite status comes from the network only for logged-in users; guests get a false
        // default, so no status request is made without a session.
        execute(intoLiveData) {
            // The collect status is fetched and awaited before the page info is requested
            val collectResult = if (JDUserHelper.isLogin()) {
                // The async result is awaited immediately, so the two requests run one after the
                // other rather than in parallel.
                val collectStatus = async {
                    repository.collectStatus(courseId)
                }
                collectStatus.await()
            } else {
                JDCourseCollectStatus(false)
            }
            val infoResult = repository.pageInfo(courseId)
            // apply returns infoResult itself, so the updated object with has_collect set is the
            // block's final value.
            infoResult.apply {
                has_collect = collectResult.favourite
            }
        }
    }

}
