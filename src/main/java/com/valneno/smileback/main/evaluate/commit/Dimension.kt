package com.valneno.smileback.main.evaluate.commit

/**
 * Rating dimension with an id, a name, a required Int and its star levels.
 */
data class Dimension(
    val id: Int,
    val name: String?,
    val required: Int,
    val dimension_stars: List<DimensionStar>?
)
