/*
 * Holds an optional order id and the payment token that is passed to Pingpp.
 */
package com.valneno.module.consult.pay.third_pay

data class JDThirdPayInfo(
    var orderId: String? = null,
    var payForToke: String
)
