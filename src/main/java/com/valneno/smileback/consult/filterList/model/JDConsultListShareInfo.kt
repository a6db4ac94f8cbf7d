/*
 * Holds share data for the list: title, content, image, link, channel, Weibo-specific text and an
 * optional coupon flag.
 */
package com.valneno.smileback.consult.filterList.model

data class JDConsultListShareInfo(
    val channel: String? = null,
    val content: String? = null,
    val image: String? = null,
    val link: String? = null,
    val obtainCoupon: Boolean? = null,
    val title: String? = null,
    val weiboShareText: String? = null,
)
