/*
 * Holds reward display data; every field except coupon_money and reward_for_selection may be null.
 */
package com.valneno.smileback.main.evaluate.commit

data class RewardInfo(
    val coupon_money: Long,
    val display_text: String?,
    val bolds:List<String>?,
    val reward_copy: String?,
    val reward_note: String?,
    val evaluate_reward_config: JDEvaluateRewardConfig?,
    val reward_for_submit: Boolean?,
    val reward_for_selection: Boolean
)
