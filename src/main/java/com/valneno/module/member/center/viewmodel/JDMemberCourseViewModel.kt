/*
 * Loads member-center course pages. A refresh fetches the member status and page 1 of either free
 * or special courses, and publishes both as one pair. Load-more fetches a later page of the same
 * kind into a separate live data. Callers should pass the same freeType to both calls so that
 * later pages continue the first page's list.
 */
package com.valneno.module.member.center.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.center.model.JDMemberCenterCourseData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.smileback.common.model.JDPageData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.async

class JDMemberCourseViewModel : ViewModel() {

    private val repository = JDMemberCenterRepository()
    val refreshPageLiveData = UiStateLiveData<Pair<JDMemberCenterStatusData?, JDPageData<JDMemberCenterCourseData>?>>()
    val loadMorePageLiveData = UiStateLiveData<JDPageData<JDMemberCenterCourseData>?>()

    fun refreshPage(freeType: Boolean) {
        execute(refreshPageLiveData) {
            // Both requests start before either is awaited, so a refresh takes about as long as
            // the slower call rather than the sum of both.
            val statusApi = async {
                repository.status()
            }
            val courseApi = async {
                if (freeType) {
                    repository.courseFree(1)
                } else {
                    repository.courseSpecial(1)
                }
            }
            Pair(statusApi.await(), courseApi.await())
        }
    }

    fun loadMorePage(freeType: Boolean, page: Int) {
        execute(loadMorePageLiveData) {
            if (freeType) {
                repository.courseFree(page)
            } else {
                repository.courseSpecial(page)
            }
        }
    }
}
