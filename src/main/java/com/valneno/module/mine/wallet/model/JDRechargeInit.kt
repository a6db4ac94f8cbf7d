package com.valneno.module.mine.wallet.model

import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity

/**
 * 充值页：选择金额时的初始化
 */
data class JDRechargeInit(
        val bannerBeans: List<JDHomeBannerEntity>?
)
