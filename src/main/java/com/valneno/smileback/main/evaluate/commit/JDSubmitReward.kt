/*
 * Pairs two integer values, reward_words and reward_type, for a submit reward.
 */
package com.valneno.smileback.main.evaluate.commit

data class JDSubmitReward(

    val reward_words: Int,

    val reward_type: Int

)
