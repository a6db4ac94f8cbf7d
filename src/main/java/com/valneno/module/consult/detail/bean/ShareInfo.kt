/*
 * Collects optional sharing fields; each defaults to null, including the obtain_coupon flag, so
 * partial data still builds.
 */
package com.valneno.module.consult.detail.bean

data class ShareInfo(
    val channel: String? = null,
    val content: String? = null,
    val image: String? = null,
    val link: String? = null,
    val obtain_coupon: Boolean? = null,
    val title: String? = null,
    val weibo_share_text: String? = null
)
