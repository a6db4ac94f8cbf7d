/*
 * Holds optional sharing fields for a consult list, each defaulting to null.
 */
package com.valneno.smileback.schedule.model

data class JDConsultListShareInfo(
    val channel: String? = null,
    val content: String? = null,
    val image: String? = null,
    val link: String? = null,
    val obtainCoupon: Boolean? = null,
    val title: String? = null,
    val weiboShareText: String? = null
)
