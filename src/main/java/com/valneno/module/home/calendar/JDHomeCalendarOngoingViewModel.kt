/*
 * Exposes three repository requests, each run through execute with its own UiStateLiveData, so
 * observers of refresh, load-more and subscribe results see separate states. Refresh always asks
 * for the first page, while load-more uses whatever page the caller passes.
 */
package com.valneno.module.home.calendar

import androidx.lifecycle.ViewModel
import com.valneno.smileback.common.model.JDPageData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDHomeCalendarOngoingViewModel : ViewModel() {

    private val repository: JDHomeCalendarRepository = JDHomeCalendarRepository()

    val refreshPageLiveData: UiStateLiveData<JDPageData<JDHomeCalendarItem>> = UiStateLiveData()

    fun refreshPage() {
        execute(this, refreshPageLiveData) {
            repository.ongoingList(1)
        }
    }

    val loadMorePageLiveData: UiStateLiveData<JDPageData<JDHomeCalendarItem>> = UiStateLiveData()

    fun loadMorePage(page: Int) {
        execute(this, loadMorePageLiveData) {
            repository.ongoingList(page)
        }
    }

    val subscribeLiveLiveData: UiStateLiveData<String> = UiStateLiveData()

    fun subscribeLive(liveId: String) {
        execute(this, subscribeLiveLiveData) {
            repository.subscribeLive(liveId)
            // Returning the id lets the observer tell which live was subscribed.
            liveId
        }
    }
}
