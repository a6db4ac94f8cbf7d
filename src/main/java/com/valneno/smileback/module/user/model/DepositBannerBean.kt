package com.valneno.smileback.module.user.model

/**
 * 存款充值Banner
 */
data class DepositBannerBean(
    val title: String?,
    val img: String?,
    val linkUrl: String?,
    val needLogin: String?,
    val bannerId: String?,
    val contentType: String?,
    val contentId: String?
)
