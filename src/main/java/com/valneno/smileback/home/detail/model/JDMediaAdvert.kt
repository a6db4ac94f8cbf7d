package com.valneno.smileback.home.detail.model

/**
 * Every field is nullable, so callers must handle any missing advert attribute.
 */
data class JDMediaAdvert(
    val advertId: String?, //广告ID
    val advertImageUrl: String?, //图片地址
    val advertName: String?, //广告名称
    val advertType: Int?, //广告类型
    val advertUri: String? //跳转地址
)
