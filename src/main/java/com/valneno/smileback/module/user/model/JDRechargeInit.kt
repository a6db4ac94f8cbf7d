/*
 * Wraps the nullable banner list from a recharge page's initial data.
 */
package com.valneno.smileback.module.user.model

data class JDRechargeInit(
        val bannerBeans: List<DepositBannerBean>?
)
