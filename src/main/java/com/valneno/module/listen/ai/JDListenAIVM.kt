/*
 * Exposes AI prompt paging and AI intro requests to the UI by running repository calls through
 * execute, which reports each outcome as UiStateLiveData.
 */
package com.valneno.module.listen.ai

import androidx.lifecycle.ViewModel
import com.valneno.module.listen.ai.model.JDListenAIIntroData
import com.valneno.module.listen.ai.model.JDListenAIPromptData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDListenAIVM : ViewModel() {

    private val repository = JDListenAIRepository()

    val refreshLiveData = UiStateLiveData<JDListenAIPromptData>()
    /**
     * Refresh always asks for page 1, while loadMore posts to a separate field, so a reload and
     * appended pages are observed apart.
     */
    fun refresh() {
        execute(refreshLiveData) {
            repository.aiPromptList(1)
        }
    }

    val loadMoreLiveData = UiStateLiveData<JDListenAIPromptData>()
    fun loadMore(page: Int) {
        execute(loadMoreLiveData) {
            repository.aiPromptList(page)
        }
    }

    fun aiAgreement(): UiStateLiveData<JDListenAIIntroData> {
        return execute {
            repository.aiAgreement()
        }
    }

    fun aiInit(): UiStateLiveData<JDListenAIIntroData> {
        return execute {
            repository.aiInit()
        }
    }

}
