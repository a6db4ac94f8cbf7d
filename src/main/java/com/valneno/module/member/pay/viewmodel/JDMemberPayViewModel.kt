/*
 * Fetches member pay details with the payment channel list, places member orders and polls order
 * status, each through execute with its own UiStateLiveData. Views observe detailLiveData,
 * orderLiveData and statusLiveData.
 */
package com.valneno.module.member.pay.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.pay.bean.JDPayBaseData
import com.valneno.module.member.pay.model.JDMemberOrderData
import com.valneno.module.member.pay.model.JDMemberPayData
import com.valneno.module.member.pay.repository.JDMemberPayRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class JDMemberPayViewModel : ViewModel() {

    internal val repository = JDMemberPayRepository()

    val detailLiveData = UiStateLiveData<Pair<JDMemberPayData, JDPayBaseData>>()

    val orderLiveData = UiStateLiveData<JDMemberOrderData>()

    val statusLiveData = UiStateLiveData<Unit>()

    fun detail() {
        execute(detailLiveData) {
            // Both requests start before either is awaited, so they run concurrently; the pair
            // holds the member data first and the payment list second.
            val memberApi = async { repository.detail() }
            val payListApi = async { repository.paymentList() }
            memberApi.await() to payListApi.await()
        }
    }

    fun order(memberType: String, thirdChannel: String, totalAmount: Long, cashAmount: Long, thirdAmount: Long) {
        execute(orderLiveData) {
           repository.order(memberType, thirdChannel, totalAmount, cashAmount, thirdAmount)
        }
    }

    fun queryOrderStatus(orderId: String) {
        execute(statusLiveData) {
            // Poll up to 10 times; errors are retried except on the last attempt
            repeat(10) {
                try {
                    // Attempts 0 to 3 wait one second and attempts 4 to 9 wait two, so the ten
                    // attempts add up to at most 4 + 12 = 16 seconds of delay.
                    delay(if (it < 4) 1000 else 2000)
                    val result = repository.queryOrderStatus(orderId)
                    // A paid result ends polling early, and the tenth attempt also ends it with
                    // Unit whatever status it returned.
                    if (it == 9 || result.isPaySuccess()) return@execute Unit
                } catch (e: Throwable) {
                    if (it == 9) throw e
                }
            }
            throw RuntimeException()
        }
    }

}
