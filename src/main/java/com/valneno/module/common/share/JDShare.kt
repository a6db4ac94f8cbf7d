/*
 * Rewrites share links by resolving the URL through JDNetwork.getWebURL, swapping its authority
 * for a share host fetched from the server, and merging tracking query parameters into it. The
 * host is cached in `host` by initShareLinkHost's asynchronous callback. Until that callback has
 * run, convertUrl leaves the authority unchanged and only merges the query.
 */
package com.valneno.module.common.share

import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.valneno.smileback.net.JDNetwork

/**
 * 分享链接处理：替换分享域名并追加统计参数
 */
object JDShare {
    /**
     * Null until the first fetch completes; once set, later initShareLinkHost calls only log it
     * and never refetch.
     */
    private var host: JDShareHost? = null

    fun initShareLinkHost() {
        val shareHost = host
        if (shareHost != null) {
            LogUtils.i("分享域名替换为: " + shareHost.shareUrl)
        } else {
            JDShareRepository.getShareHost { host ->
                LogUtils.i("分享域名替换为: " + host.shareUrl)
                this.host = host
            }
        }
    }

    fun convertUrl(url: String?, query: Map<String, Any>? = null): String {
        if (url.isNullOrBlank()) {
            // Null or blank input returns an empty string without logging.
            return ""
        }
        LogUtils.i("分享链接替换前: $url")

        val originUrl = Uri.parse(JDNetwork.getWebURL(url))
        val uriBuilder = originUrl.buildUpon()

        val haoHost = host?.shareUrl
        // The host is swapped only when a non-blank share host is cached and the authority is not
        // empty or one of the two fixed hosts.
        if (!haoHost.isNullOrBlank() && originUrl.authority != "op.valneno.com"
            && originUrl.authority != ""
            && originUrl.authority != "partner.valneno.com"
        ) {
            uriBuilder.authority(haoHost)
        }

        if (!query.isNullOrEmpty()) {
            // 处理原始 url query
            val originQuery = query.toMutableMap()
            // The query is cleared and rebuilt from the merged map so that no key appears twice.
            uriBuilder.clearQuery()
            // URL parameters overwrite passed ones with the same key, and pairs that do not split
            // into exactly two parts ("a" or "a=b=c") are dropped; for example, with
            // utm_source=wechat passed and ?utm_source=x in the URL, the map holds x here and
            // wechat again after the next loop.
            originUrl.encodedQuery?.split("&")?.let { queryParams ->
                for (param in queryParams) {
                    val keyValue = param.split("=")
                    if (keyValue.size == 2) {
                        originQuery[Uri.decode(keyValue[0])] = Uri.decode(keyValue[1])
                    }
                }
            }

            // 合并传入的 query 参数
            for ((key, value) in query) {
                // 如果自定义了分享来源，这个 key 就不替换了
                if (key == "utm_medium" && originQuery.containsKey("utm_medium")) {
                    continue
                }
                originQuery[key] = value.toString()
            }

            // 添加查询参数
            for ((key, value) in originQuery) {
                // The map keeps insertion order: passed keys first, then keys found only in the
                // URL.
                uriBuilder.appendQueryParameter(key, value.toString())
            }
        }

        val result = uriBuilder.toString()
        LogUtils.i("分享链接替换前: $url\n分享链接替换后: $result")
        return result
    }
}
