/*
 * Holds one scoring dimension of a test scale, with its score range, display text, sort key and
 * optional nested second-level dimensions.
 */
package com.valneno.module.testing.scale.bean

data class JDTestDimensionsData(
    val id: String? = "",
    val intro: String? = "",
    val max_score: Int? = 0,
    val min_score: Int? = 0,
    val name: String? = "",
    val score: String? = "",
    val sort: Int? = 0,
    val title: String? = "",
    val second_dimensions: List<JDTestSecondDimensionsData>? = null,
)
