/*
 * Fetches a route string for logged-in users and saves each successful result into
 * JDMainConsultGuideSp.mainRouter.
 */
package com.valneno.smileback.main.main

import androidx.lifecycle.ViewModel

import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.UiStateLiveData

class JDMainViewModel : ViewModel() {

    private val mainRouterLiveData = UiStateLiveData<String?>()

    init {
        // observeForever takes no lifecycle owner, so this observer stays attached for as long as
        // the LiveData is alive.
        mainRouterLiveData.observeForever {
            onSuccess { response -> JDMainConsultGuideSp.mainRouter = response }
        }
    }

    //router
    fun refreshRouter() {
        if (!JDUserHelper.isLogin()) {
            return
        }
        execute(mainRouterLiveData) {
            JDMainRepository.router()
        }
    }
}
