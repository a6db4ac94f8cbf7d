package com.valneno.module.consult.search.model

/**
 * 年度徽章信息
 * @property period 时间段
 * @property on 是否开启
 * @property badgeMapping 徽章链接mapping, key为标志，value是具体的链接
 */
data class JDAnnualReviewInfo(
    val period: String? = null,
    val on: Boolean? = null,
    val badgeMapping: Map<Int, BadgeUrl>? = null
) {
    /**
     * @property badgeUrl 徽章链接
     */
    data class BadgeUrl(val badgeUrl: String?)
}
