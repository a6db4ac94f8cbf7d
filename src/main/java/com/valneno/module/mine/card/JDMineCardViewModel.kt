/*
 * Loads cards page by page for one list, either valid or invalid, through a shared PageHelper.
 * refresh asks for the first page and reports to the refresh LiveData, while loadMore asks for the
 * next page and reports to the load-more LiveData.
 */
package com.valneno.module.mine.card

import androidx.lifecycle.ViewModel

import com.open.qskit.mvvm.PageHelper
import com.open.qskit.mvvm.core.execute

class JDMineCardViewModel : ViewModel() {

    val pageHelper = PageHelper<JDMineCardData.Record>()

    /**
     * true maps to the type "invalid" and false maps to "valid".
     */
    fun refresh(invalid: Boolean) {
        execute(this, pageHelper.refreshLiveData) {
            JDMineCardRepository.cards(pageHelper.firstPage, type = if (invalid) "invalid" else "valid")
        }
    }

    fun loadMore(invalid: Boolean) {
        execute(this, pageHelper.loadMoreLiveData) {
            JDMineCardRepository.cards(pageHelper.nextPage, type = if (invalid) "invalid" else "valid")
        }
    }

}
