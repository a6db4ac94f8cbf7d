/*
 * Holds an optional business id, price and used voucher amount.
 */
package com.valneno.module.consult.intake.pay.bean

data class JDOrderDetail(
    val bizId: String? = null,
    val price: Int? = null,
    val usedVoucherAmount: Int? = null
)
