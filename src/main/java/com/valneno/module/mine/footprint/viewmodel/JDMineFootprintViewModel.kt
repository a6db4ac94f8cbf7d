/*
 * Drives a footprint list screen: each of the four operations hands its repository call to execute
 * with its own UiStateLiveData, so refresh, load-more, clear and delete results reach separate
 * observers. No paging state is kept here; the caller tracks the next page number.
 */
package com.valneno.module.mine.footprint.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.mine.footprint.model.JDMineFootprintPageData
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMineFootprintViewModel : ViewModel() {

    private val repository = JDMineFootprintRepository()

    val refreshPageLiveData = UiStateLiveData<JDMineFootprintPageData>()

    val loadMorePageLiveData = UiStateLiveData<JDMineFootprintPageData>()

    val clearLiveData = UiStateLiveData<Unit>()

    val deleteLiveData = UiStateLiveData<Unit>()

    fun refreshPage(type: Int) {
        execute(refreshPageLiveData) {
            // Refresh always restarts at page 1.
            repository.footprintList(type, 1)
        }
    }

    fun loadMorePage(type: Int, page: Int) {
        // The page comes from the caller, for example 2 after a refresh.
        execute(loadMorePageLiveData) {
            repository.footprintList(type, page)
        }
    }

    fun clear(type: Int) {
        execute(clearLiveData) {
            repository.footprintClear(type)
        }
    }

    fun delete(type: Int, ids: List<String>) {
        execute(deleteLiveData) {
            repository.footprintDelete(type, ids)
        }
    }
}
