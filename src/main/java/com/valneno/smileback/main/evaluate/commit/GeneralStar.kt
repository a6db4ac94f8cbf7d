package com.valneno.smileback.main.evaluate.commit

/**
 * Overall star level: score, copy text and selected and unselected images.
 */
data class GeneralStar(
    val copy: String?,
    val score: Int,
    val selected_img: String?,
    val unselected_img: String?
)
