/*
 * Fetches pages of finished calendar items from the repository and publishes refreshes and
 * load-mores on separate UI state live data, so each can be handled differently. A refresh always
 * asks for page 1, and a load-more asks for whatever page its caller passes.
 */
package com.valneno.module.home.calendar

import androidx.lifecycle.ViewModel
import com.valneno.smileback.common.model.JDPageData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDHomeCalendarFinishedViewModel : ViewModel() {
    private val repository = JDHomeCalendarRepository()

    val refreshPageLiveData = UiStateLiveData<JDPageData<JDHomeCalendarItem>>()
    val loadMorePageLiveData = UiStateLiveData<JDPageData<JDHomeCalendarItem>>()

    fun refreshPage(){
        this.execute(refreshPageLiveData){
            repository.finishedList(1)
        }
    }
    fun loadMorePage(page: Int){
        this.execute(loadMorePageLiveData){
            repository.finishedList(page)
        }
    }
}
