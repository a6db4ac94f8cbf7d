/*
 * Carries a nullable, mutable list of media entries, which may themselves be null; it defaults to
 * null.
 */
package com.valneno.smileback.home.main.follow.model

import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity

data class JDHomeFollowRecommendData(
    val recommendInfoBeans: MutableList<JDHomeMediaEntity?>? = null
)
