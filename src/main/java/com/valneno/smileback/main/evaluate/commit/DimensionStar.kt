package com.valneno.smileback.main.evaluate.commit

/**
 * One star level of a dimension, pairing a score with copy text.
 */
data class DimensionStar(
    val copy: String?,
    val score: Int
)
