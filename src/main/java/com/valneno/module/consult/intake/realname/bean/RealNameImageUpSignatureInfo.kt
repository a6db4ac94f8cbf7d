/*
 * Nests one load type used by both the nullable upload entry and the non-null download entry, each
 * with a URL, headers and an upload URL.
 */
package com.valneno.module.consult.intake.realname.bean

/**
 * 上传图片的签名、获取图片的链接结构体
 */
data class RealNameImageUpSignatureInfo(
    val upload: RealNameImageUpSignatureLoad?,
    val download: RealNameImageUpSignatureLoad
) {
    data class RealNameImageUpSignatureLoad(
        val url: String?,
        val headers: RealNameImageUpSignatureHeaders?,
        val uploadUrl: String?
    )

    /**
     * Carries only an authorization value, and it may be null.
     */
    data class RealNameImageUpSignatureHeaders(
        val authorization: String?
    )
}
