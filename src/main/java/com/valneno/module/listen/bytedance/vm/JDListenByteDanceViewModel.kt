/*
 * Fetches listener lists, service times and department info from one shared repository and hands
 * each result, with a UiStateLiveData, to execute. refreshList always asks for page 1, while
 * loadMore takes a page from the caller. Both turn a null tab into a flag based on the current
 * user's channel. The fake list comes from a single request and is wrapped as one page.
 */
package com.valneno.module.listen.bytedance.vm

import androidx.lifecycle.ViewModel
import com.valneno.module.listen.bytedance.model.JDListenCompanyBaseBean
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDListenByteDanceViewModel: ViewModel() {

    private val repository = JDListenByteDanceRepository()

    val loadMorePageLiveData = UiStateLiveData<JDPageData<JDListenListenerEntity>>()

    val refreshPageLiveData = UiStateLiveData<JDPageData<JDListenListenerEntity>>()

    val fakeLiveData = UiStateLiveData<JDPageData<JDListenListenerEntity>>()

    val serviceTimeLiveData = UiStateLiveData<JDListenCompanyBaseBean>()

    fun serviceTime() {
        execute(serviceTimeLiveData) {
            // Each async is awaited at once, so the department request starts only after the
            // service-time request has finished.
            val serviceTime = async { repository.bChannelServiceTimes() }.await()
            val depInfo = async { repository.getDepInfo() }.await()
            JDListenCompanyBaseBean().apply {
                byteDanceService = serviceTime
                formSelectBean = depInfo
            }
        }
    }

    /**
     * Always requests page 1, and its result goes to refreshPageLiveData rather than
     * loadMorePageLiveData.
     */
    fun refreshList(tab: Int?) {
        execute(refreshPageLiveData) {
            async {
                // Without an explicit tab, pick the one matching the user's company channel
                val tabFlag = tab ?: if (JDUserHelper.get.isByteDanceUser()) 8 else if (JDUserHelper.get.isAntUser()) 32 else 1
                repository.listenList(1, tabFlag)
            }.await()
        }
    }

    fun refreshFake() {
        execute(fakeLiveData) {
            val list = async { repository.notInEffectList() }.await()
            // Wraps the whole list as page 1; for example, three entries give JDPageData(1, 1, 3,
            // 3, list).
            JDPageData<JDListenListenerEntity>(1, 1, list.size ,list.size, list)
        }
    }

    fun loadMore(page: Int, tab: Int?) {
        execute(loadMorePageLiveData) {
            async {
                // Without an explicit tab, pick the one matching the user's company channel
                val tabFlag = tab ?: if (JDUserHelper.get.isByteDanceUser()) 8 else if (JDUserHelper.get.isAntUser()) 32 else 1
                repository.listenList(page, tabFlag)
            }.await()
        }
    }

    /**
     * No live data is passed here, so the result is not kept in any field of this class.
     */
    fun subDepInfo(code: Int?) = execute {
        repository.subDepInfo(code)
    }

}
