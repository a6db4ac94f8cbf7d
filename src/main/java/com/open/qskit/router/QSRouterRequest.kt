package com.open.qskit.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * 路由请求
 *
 * @param context 上下文
 * @param uri 路由链接
 * @param bundle 携带数据
 * @param requestCode 用于startActivityForResult方式通信
 * @param openBefore 跳转前回调
 * @param openInterceptor 路由拦截回调
 * @param openError 路由错误回调
 * @param openNotFound 路由没发现回调
 */
class QSRouterRequest(
    val context: Context,
    var uri: Uri,
    val bundle: Bundle,
    val requestCode: Int = -1,
    val openBefore: ((QSRouterRequest) -> Boolean?)?,
    val openInterceptor: ((QSRouterRequest, QSMapping) -> Boolean)?,
    val openError: ((QSRouterRequest, Throwable) -> Boolean)?,
    val openNotFound: ((QSRouterRequest) -> Boolean)?,
) {

    /**
     * 请求构建器
     */
    class Builder(private val context: Context?) {
        private val parameters = mutableMapOf<String, String>()
        private var requestCode: Int = -1
        private var openBefore: ((QSRouterRequest) -> Boolean?)? = null
        private var openInterceptor: ((QSRouterRequest, QSMapping) -> Boolean)? = null
        private var openError: ((QSRouterRequest, Throwable) -> Boolean)? = null
        private var openNotFound: ((QSRouterRequest) -> Boolean)? = null

        /**
         * 配置参数
         * @param key 配置路由参数键
         * @param value 配置路由参数值
         */
        fun parameter(key: String?, value: String?): Builder {
            // A null or blank key or value is ignored silently, and a repeated key overwrites the
            // earlier one.
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                parameters[key] = value
            }
            return this
        }

        /**
         * 配置参数
         * @param key 配置路由参数键
         * @param value 配置路由参数值
         */
        fun parameter(key: String?, value: Int): Builder {
            parameter(key, value.toString())
            return this
        }

        /**
         * 配置参数
         * @param key 配置路由参数键
         * @param value 配置路由参数值
         */
        fun parameter(key: String?, value: Long): Builder {
            parameter(key, value.toString())
            return this
        }

        /**
         * 配置参数
         * @param key 配置路由参数键
         * @param value 配置路由参数值
         */
        fun parameter(key: String?, value: Boolean): Builder {
            parameter(key, value.toString())
            return this
        }

        /**
         * 设置请求码，跳转请求码
         * @param requestCode 请求码
         */
        fun requestCode(requestCode: Int): Builder {
            this.requestCode = requestCode
            return this
        }

        /**
         * 跳转前回调
         * @param listener 监听：true 已处理、false 按未找到处理、null 继续跳转
         */
        fun openBefore(listener: (QSRouterRequest) -> Boolean?): Builder {
            this.openBefore = listener
            return this
        }

        /**
         * 路由拦截回调
         * @param listener 监听
         */
        fun openInterceptor(listener: (QSRouterRequest, QSMapping) -> Boolean): Builder {
            this.openInterceptor = listener
            return this
        }

        /**
         * 路由错误回调
         * @param listener 监听
         */
        fun openError(listener: (QSRouterRequest, Throwable) -> Boolean): Builder {
            this.openError = listener
            return this
        }

        /**
         * 路由没发现回调
         * @param listener 监听
         */
        fun openNotFound(listener: (QSRouterRequest) -> Boolean): Builder {
            this.openNotFound = listener
            return this
        }

        /**
         * 开始跳转
         * @param url 路由链接
         * @param intercept 拦截处理
         */
        @JvmOverloads
        fun navigation(
            url: String?,
            intercept: ((Uri) -> Boolean)? = null
        ): Boolean {
            // A null or blank url returns false. Surrounding whitespace is trimmed before parsing.
            if (url.isNullOrBlank()) {
                return false
            }
            val uri = Uri.parse(url.trim())
            return navigation(uri, intercept)
        }

        /**
         * 开始跳转
         * @param uri 路由链接
         * @param intercept 拦截处理
         */
        fun navigation(
            uri: Uri,
            intercept: ((Uri) -> Boolean)? = null
        ): Boolean {
            // A null context returns false before intercept gets to see the link.
            if (context == null) {
                return false
            }
            var value = uri
            // With no parameters set, the uri passes through unchanged, including its query.
            if (parameters.isNotEmpty()) {
                // 优先提取当前链接参数
                val query = uri.encodedQuery
                if (query != null) {
                    val items = query.split("&")
                    items.forEach { item ->
                        val data = item.split('=')
                        // Pairs without exactly one '=', such as "a" or "a=b=c", and pairs with a
                        // blank key or value are not carried over.
                        if (data.size == 2) {
                            val key = Uri.decode(data[0])
                            val itemValue = Uri.decode(data[1])
                            if (key.isNotBlank()
                                && itemValue.isNotBlank()
                                && !parameters.containsKey(key)
                            ) {
                                parameters[key] = itemValue
                            }
                        }
                    }
                }
                // The query is rebuilt entirely from the map in insertion order: builder
                // parameters first, then the link's remaining pairs.
                val builder = uri.buildUpon().clearQuery()
                for ((key, itemValue) in parameters) {
                    builder.appendQueryParameter(key, itemValue)
                }
                value = builder.build()
            }
            // When intercept returns true, navigation reports success without calling
            // QSRouters.open.
            if (intercept?.invoke(value) == true) {
                return true
            }
            val bundle = Bundle()
            // The stored raw url is the merged link, not the string passed in.
            bundle.putString(QSRouters.KEY_RAW_URL, value.toString())
            val request = QSRouterRequest(
                context, value,
                bundle, requestCode,
                openBefore, openInterceptor, openError, openNotFound
            )
            return QSRouters.open(request)
        }

        /**
         * The Intent [navigation] would start for [url], left for the caller to start; null when
         * there is no context or link, [intercept] takes it, or no activity is mapped to it.
         */
        fun navigationIntent(
            url: String?,
            intercept: ((Uri) -> Boolean)? = null
        ): Intent? {
            var merged: Uri? = null
            // navigation merges the parameters and hands the link to this hook before opening.
            navigation(url) { merged = it; true }
            val uri = merged ?: return null
            if (intercept?.invoke(uri) == true) return null
            val bundle = Bundle()
            bundle.putString(QSRouters.KEY_RAW_URL, uri.toString())
            return QSRouters.intent(
                QSRouterRequest(
                    context!!, uri,
                    bundle, requestCode,
                    openBefore, openInterceptor, openError, openNotFound
                )
            )
        }
    }
}
