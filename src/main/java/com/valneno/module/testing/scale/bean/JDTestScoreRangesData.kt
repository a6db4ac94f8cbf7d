/*
 * Pairs a name and title with minimum and maximum scores, which default to zero.
 */
package com.valneno.module.testing.scale.bean

data class JDTestScoreRangesData(
    val max_score: Int? = 0,
    val min_score: Int? = 0,
    val name: String? = "",
    val title: String? = "",
)
