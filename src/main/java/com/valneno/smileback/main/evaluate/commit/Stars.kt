/*
 * Pairs an optional text with an optional integer score.
 */
package com.valneno.smileback.main.evaluate.commit

data class Stars(
    val copy: String?,
    val score: Int?
)
