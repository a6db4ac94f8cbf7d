package com.open.qskit.share.direct_share

import android.util.Base64

data class DirectShareInfo(
        // 渠道(Wechat 微信好友、Friends 朋友圈、Weibo 微博、QQ QQ好友)
        val channel: String? = null,
        // 类型(link: 链接 image: 图片)
        val type: String? = null,
        // 标题
        val title: String? = null,
        // 描述
        val content: String? = null,
        // 微博单独处理
        val weiboShareText: String? = null,
        // 图片地址或 base64 数据, 链接分享时作为缩略图
        val image: String? = null,
        // 链接地址
        val link: String? = null,
        // 预览是否隐藏、false 代表不隐藏、true 代表隐藏，默认不隐藏
        val hideNativeToast: Boolean? = false
) {

    /**
     * Counts as base64 only when the image holds the "base64," marker, as in a data URI.
     */
    fun isImageBase64(): Boolean {
        return image?.contains("base64,") == true
    }

    /**
     * Only base64 images yield bytes; a plain image URL or a failed decode gives null.
     */
    fun parseBytes(): ByteArray? {
        if (image.isNullOrEmpty()) {
            return null
        }
        if (this.isImageBase64()) {
            return try {
                // Decodes the text after the first comma, e.g. "data:image/png;base64,AAAA"
                // decodes "AAAA".
                Base64.decode(this.image!!.split(",")[1], Base64.DEFAULT)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }
}
