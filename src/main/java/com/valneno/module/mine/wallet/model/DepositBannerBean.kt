/*
 * Plain holder for one deposit banner; every field, even needLogin, is a nullable String.
 */
package com.valneno.module.mine.wallet.model

data class DepositBannerBean(
    val title: String?,
    val img: String?,
    val linkUrl: String?,
    val needLogin: String?,
    val bannerId: String?,
    val contentType: String?,
    val contentId: String?
)
