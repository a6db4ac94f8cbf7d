/*
 * Describes one guide step as a num string, a title string and an Int img.
 */
package com.valneno.module.setting.video.model

data class JDSettingVideoGuideModel(
    val num: String,
    val title: String,
    val img: Int
)
