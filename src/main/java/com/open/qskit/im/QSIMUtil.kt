/*
 * String helpers for IM display: an HTML font-colour wrapper, avatar and image URL normalisation,
 * and remark cleanup.
 */
package com.open.qskit.im

import java.util.regex.Pattern

object QSIMUtil {
    fun covert2HTMLString(original: String?): String {
        return "<font color=\"#5B6B92\">$original</font>"
    }

    fun getUserPhotoUrl(url: String?): String {
        // Normalises the url first, then replaces the first occurrence of one host name with
        // another.
        return getImageUrl(url).replaceFirst("b0.upaiyun.com", "images.example")
    }

    fun getImageUrl(url: String?): String {

        if (url.isNullOrBlank()) {
            return ""// 防止空指针
        }

        return if (!url.startsWith("http:", true) && !url.startsWith("https:", true)) {
            "https:$url"
        } else {
            url
        }
    }

    /**
     * 获取去除类似#2 的备注
     */
    fun getRemark(remark: String?): String {
        var newRemark = remark
        if (newRemark != null) {
            // Requires "#", digits and one space before the text: "#12 Ann" yields "Ann", while
            // "#12Ann" is returned unchanged.
            val patten = Pattern.compile("^#\\d+ (.+)$")
            val matcher = patten.matcher(newRemark)
            if (matcher.matches()) {
                newRemark = matcher.group(1)
            }
        }
        return newRemark ?: ""
    }
}
