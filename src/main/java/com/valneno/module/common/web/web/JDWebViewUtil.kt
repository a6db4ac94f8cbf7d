package com.valneno.module.common.web.web

import android.net.Uri
import com.tencent.smtt.sdk.CookieManager

object JDWebViewUtil {

    /**
     * 按url的host写入cookie,多级域名时domain取host第一个"."之后的部分
     */
    fun setCookie(url: String?, map: Map<String, String>?) {
        if (url.isNullOrBlank()) return
        if (map.isNullOrEmpty()) return
        var host = Uri.parse(url).host
        if (host.isNullOrBlank()) return
        val index = host.indexOf(".")
        val isIp = host.contains(':') || host.all { it.isDigit() || it == '.' }
        // For example, "m.site.com" gives domain ".site.com", so sibling subdomains share the
        // cookie. A host with fewer than two dots, or an IP address, is kept as is.
        if (index > 0 && host.indexOf('.', index + 1) > 0 && !isIp) {
            host = host.substring(index)
        }
        val instance = CookieManager.getInstance()
        map.forEach { item ->
            val cookie = "${item.key}=${item.value}; domain=${host}; path=/"
            instance.setCookie(url, cookie, true)
        }
        // Persists the cookies once, after all of them are written.
        instance.flush()
    }
}
