/*
 * Sends report and status requests for a scale test to JDTestResultRepository through the owner's
 * execute helper, then observes the outcome with the same lifecycle owner and passes it to the
 * caller's success or exception callback.
 */
package com.valneno.module.testing.scale.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.valneno.module.testing.scale.bean.JDTestResultData
import com.valneno.module.testing.scale.bean.JDTestStatusData
import com.valneno.module.testing.scale.repostority.JDTestResultRepository
import com.open.qskit.mvvm.core.execute

class JDTestResultViewModel : ViewModel() {

    /**
     * One repository instance per view model, shared by both requests.
     */
    private val repository = JDTestResultRepository()

    /**
     * @param orderId 报告订单号
     * @param userId 用户id
     * @param testId 量表id
     */
    fun getReport(
        owner: LifecycleOwner,
        orderId: String,
        userId: String,
        testId: String,
        onException: (Throwable) -> Unit,
        onSuccess: (JDTestResultData?) -> Unit,
    ) {
        owner.execute {
            // The repository receives these keys; note that testId is sent as testing_id.
            val map = mapOf(
                "order_id" to orderId,
                "user_id" to userId,
                "testing_id" to testId
            )
            repository.getReport(map)
        }.observe(owner) {
            // The delivered data is nullable, so callers must handle a null report.
            onSuccess { onSuccess.invoke(it) }
            onFail { onException.invoke(it) }
        }
    }

    fun checkStatus(
        owner: LifecycleOwner,
        testId: String,
        userId: String,
        productId: String,
        onException: (Throwable) -> Unit,
        onSuccess: (JDTestStatusData?) -> Unit,
    ) {
        owner.execute {
            // Unlike getReport, the ids go as separate arguments in the order testId, userId,
            // productId.
            repository.checkStatus(testId, userId, productId)
        }.observe(owner) {
            onSuccess { onSuccess.invoke(it) }
            onFail { onException.invoke(it) }
        }
    }
}
