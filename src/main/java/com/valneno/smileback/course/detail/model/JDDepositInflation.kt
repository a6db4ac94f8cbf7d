/*
 * Carries deposit and balance payment figures, time windows and display texts, all nullable;
 * amounts are strings, so callers must parse them.
 */
package com.valneno.smileback.course.detail.model

data class JDDepositInflation(
    val balance_amount: String?,
    val balance_end_time: String?,
    val balance_start_time: String?,
    val deduct_amount: String?,
    val delivery_price: String?,
    val deposit_amount: String?,
    val deposit_end_time: String?,
    val deposit_start_time: String?,
    val name: String?,
    val deposit_end_countdown:Long?,
    val balance_description:String?,
    val show_info_button:Boolean?,
    val full_reduction_name:String?,
    val join_balance_start_text:String?,
    val pay_balance_end_text: String?,
)
