/*
 * Holds the cm info state for the success page; load passes the repository call to execute, which
 * feeds cmInfoLiveData, and the activity observes that.
 */
package com.valneno.module.consult.intake.pay

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.pay.bean.IntakeCaseManagerInfo
import com.valneno.module.consult.intake.repostority.JDIntakePaySuccessRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakePaySuccessVM : ViewModel() {

    private val repository = JDIntakePaySuccessRepository()

    val cmInfoLiveData = UiStateLiveData<IntakeCaseManagerInfo>()

    /**
     * The activity calls this when the page opens and again on each retry.
     */
    fun load(orderId: String) {
        execute(this, cmInfoLiveData) {
            repository.loadCMInfo(orderId)
        }
    }

}
