package com.valneno.smileback.user.wallet.model

/**
 * 保证金banner
 */
data class DepositBannerBean(
    /**
     * 退款协议banner标题
     */
    val title: String?,
    /**
     * 退款协议banner图片
     */
    val img: String?,
    /**
     * 退款协议bannerurl
     */
    val linkUrl: String?,
    /***
     * 是否得登陆（Y N）
     */
    val needLogin: String?,
    /***
     * bannerId  没有时 控件不做点击处理
     */
    val bannerId: String?,
    val contentType:String?,
    val contentId:String?

)
