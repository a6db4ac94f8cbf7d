package com.valneno.smileback.main.evaluate.commit

/**
 * 评价激励配置
 */
data class JDEvaluateRewardConfig(
    val submit_reward: JDSubmitReward?
)
