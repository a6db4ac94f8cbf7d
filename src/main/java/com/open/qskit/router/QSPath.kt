/*
 * Splits a link into an ordered chain of parts: scheme, then host, then one part per path segment.
 * Route formats and incoming links are both turned into such chains, and match compares them
 * position by position. Missing scheme or host values become empty strings, which match treats as
 * a wildcard.
 */
package com.open.qskit.router

import android.net.Uri

/**
 * 路由解析链路
 *
 * @param type 路由片段类型
 * @param value 路由片段数据
 */
class QSPath private constructor(
    val type: Int,
    value: String?
) {

    companion object {
        const val TYPE_SCHEME = 1
        const val TYPE_HOST = 2
        const val TYPE_PATH = 3

        /**
         * 创建链路
         * @param url 校验链接
         */
        fun create(url: String): List<QSPath> {
            val uri = if (url.startsWith("/")) {
                // Prefixing a bare path makes the whole string read as the path, so "/user/:id"
                // gives an empty scheme and host followed by "user" and ":id".
                Uri.parse("://${url}")
            } else {
                Uri.parse(url)
            }
            return create(uri)
        }

        /**
         * 创建链路
         * @param uri 校验链接
         */
        fun create(uri: Uri): List<QSPath> {
            val result = mutableListOf<QSPath>()
            result.add(QSPath(TYPE_SCHEME, uri.scheme))
            result.add(QSPath(TYPE_HOST, uri.host))
            uri.pathSegments.forEach { path ->
                result.add(QSPath(TYPE_PATH, path))
            }
            return result
        }

        /**
         * 查找路由
         * @param format 注册的链接校验
         * @param link 链接
         */
        fun match(format: List<QSPath>, link: List<QSPath>): Boolean {
            // Links with a different number of segments never match, so a format argument cannot
            // absorb extra segments.
            if (format.size != link.size) {
                return false
            }
            format.forEachIndexed { index, path ->
                val type = path.value
                val check = link[index].value
                when (index) {
                    0, 1 -> {
                        if (type.isNotEmpty()
                            && check.isNotEmpty()
                            && type != check
                        ) return false
                    }
                    // 路径参数
                    else -> {
                        if (!path.isArgument() && type != check) {
                            return false
                        }
                    }
                }
            }
            return true
        }
    }

    /**
     * A null scheme or host is stored as an empty string.
     */
    val value: String = value ?: ""

    /**
     * 是否为路径参数
     */
    fun isArgument() = value.startsWith(":")

    /**
     * 获取路径参数名
     */
    fun argument(): String {
        // For ":id" this returns "id". The result has meaning only when isArgument is true.
        return value.substring(1)
    }
}
