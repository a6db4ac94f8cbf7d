/*
 * Groups an optional ratio string with two nullable lists of banner entities.
 */
package com.valneno.smileback.home.main.host.model

data class JDHomeBannerData(
    val ratio: String? = null,
    val banner: List<JDHomeBannerEntity>?,
    val kingKong: List<JDHomeBannerEntity>?
)
