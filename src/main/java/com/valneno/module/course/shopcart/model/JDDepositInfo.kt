/*
 * Holds deposit balance details; only the two countdown fields are var, so they can be changed in
 * place.
 */
package com.valneno.module.course.shopcart.model

data class JDDepositInfo(
    val balance_amount: String?,
    val balance_end_time: String?,
    val balance_start_time: String?,
    val deduct_amount: String?,
    var balance_end_countdown: Long?,
    var balance_start_countdown: Long?,
    val status: Int?)
