/*
 * Immutable value pairing a payment method's display name, amount and integer type.
 */
package com.valneno.module.consult.pay.entity

data class JDPayAmountDetailItem(
    val name: String, // 支付方式
    val amount: Long, // 金额，单位分
    val type: Int
)
