/*
 * Holds an order status reply; isPaySuccess is true only when status is 1, and false for null or
 * any other value.
 */
package com.valneno.module.consult.intake.pay.bean

data class JDOrderStatusResult(
    val orderId: String? = null,
    val requestId: String? = null,
    val status: Int? = null // 状态(1:支付成功)
) {

    fun isPaySuccess(): Boolean{
        status?.let {
            return it == 1 // 1:支付成功
        }
        return false
    }
}
