/*
 * Share payload for the consultant list: title, content, image, link, channel, Weibo text and a
 * coupon flag.
 */
package com.valneno.module.consult.search.model

data class JDConsultListShareInfo(
        val channel: String? = null,
        val content: String? = null,
        val image: String? = null,
        val link: String? = null,
        val obtainCoupon: Boolean? = null,
        val title: String? = null,
        val weiboShareText: String? = null
)
