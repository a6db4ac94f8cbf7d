/*
 * Provides a ViewModel call that loads payment channel data through the repository and returns the
 * result as UI-state live data built by execute.
 */
package com.valneno.module.consult.pay

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.pay.entity.JDPayChannelData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultPayChannelVM: ViewModel() {

    val repository = JDConsultPayChannelRepository()

    fun loadPayChannelAndCardData(category: String, channelType: String, amount: Long): UiStateLiveData<JDPayChannelData> = execute {
         // The amount is passed as the repository's price. The async fetch is awaited at once, so
         // the block's result is that data.
         val deferred = async {
            repository.paymentList(category, channelType, amount)
        }
        deferred.await()
    }
}
