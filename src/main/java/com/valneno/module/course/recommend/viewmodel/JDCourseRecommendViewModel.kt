/*
 * Holds the course recommendation screen's data requests. Refresh and load-more each start the
 * recommendation info and one page request at the same time, then post the pair of results to
 * their own UiStateLiveData. The subscription check and the subscribe and cancel calls each return
 * the live data that execute produces for that single request.
 */
package com.valneno.module.course.recommend.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.course.recommend.model.JDCourseRecommendInfoData
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.module.course.recommend.repository.JDCourseRecommendRepository
import com.valneno.smileback.common.model.JDPageData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDCourseRecommendViewModel : ViewModel() {

    private val repository = JDCourseRecommendRepository()

    /**
     * Refresh and load-more post to separate live data, so an observer can tell a first page apart
     * from appended pages.
     */
    val refreshPageLiveData = UiStateLiveData<Pair<JDCourseRecommendInfoData, JDPageData<JDCourseRecommendPageData>>>()

    fun refreshPage() {
        execute(refreshPageLiveData) {
            val scopeWrapper = this
            // Both requests run concurrently in the execute scope, so the wait is roughly that of
            // the slower call.
            val courseRecommendInfoDeferred = scopeWrapper.async { repository.recommendInfo() }
            // A refresh always starts again from page 1.
            val courseRecommendPageDeferred = scopeWrapper.async { repository.recommendPage(1) }
            // The `!!` turns a null result from either request into a NullPointerException.
            Pair(courseRecommendInfoDeferred.await()!!, courseRecommendPageDeferred.await()!!)
        }
    }

    val loadMorePageLiveData = UiStateLiveData<Pair<JDCourseRecommendInfoData, JDPageData<JDCourseRecommendPageData>>>()
    fun loadMorePage(page: Int) {
        execute(loadMorePageLiveData) {
            val scopeWrapper = this
            val courseRecommendInfoDeferred = scopeWrapper.async { repository.recommendInfo() }
            // The caller supplies the page number, for example 2 after the first page has loaded.
            val courseRecommendPageDeferred = scopeWrapper.async { repository.recommendPage(page) }
            Pair(courseRecommendInfoDeferred.await()!!, courseRecommendPageDeferred.await()!!)
        }
    }

    /**
     * 判断是否订阅
     */
    fun checkSubscribe(): UiStateLiveData<JDCourseRecommendInfoData> {
        // This reuses recommendInfo, so the subscription state comes from the same data that
        // refresh loads.
        return execute {
            repository.recommendInfo()
        }
    }

    /**
     * 订阅课程推荐
     */
    fun subscribe(): UiStateLiveData<Any?> {
        return execute {
            repository.subscribe()
        }
    }

    /**
     * 取消订阅课程推荐
     */
    fun cancelSubscribe(): UiStateLiveData<Any?> {
        return execute {
            repository.cancelSubscribe()
        }
    }
}
