/*
 * Describes one banner item with nullable string fields, each defaulting to null when absent.
 */
package com.valneno.smileback.home.main.host.model

data class JDHomeBannerEntity(
    val bannerId: String? = null,
    val contentId: String? = null,
    val contentType: String? = null,
    val img: String? = null,
    val subScript: String? = null,
    val linkUrl: String? = null,
    val title: String? = null
)
