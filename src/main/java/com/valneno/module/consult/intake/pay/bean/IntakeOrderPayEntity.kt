/*
 * Holds an order-placement result whose fields all default to null; payForToken is untyped.
 */
package com.valneno.module.consult.intake.pay.bean

data class IntakeOrderPayEntity(
    val goodsTypeId: Int? = null,
    val msg: String? = null,
    val orderId: String? = null,
    val payForToken: Any? = null,
    val payOrderNo: String? = null,
    val placeResult: Int? = null,
    val progressId: Int? = null
)
