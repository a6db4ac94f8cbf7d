/*
 * Wraps a nullable list of home banner entities for recharge setup.
 */
package com.valneno.smileback.user.wallet.model

import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity

data class JDRechargeInit(
    val bannerBeans: MutableList<JDHomeBannerEntity>?
)
