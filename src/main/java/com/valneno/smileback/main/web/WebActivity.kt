/*
 * Legacy web routing helpers: showUrl hands straight to JDWebActivity, while showWeb resolves the
 * URL through JDNetwork and routes it with QSRouters, optionally finishing the caller.
 */
package com.valneno.smileback.main.web

import android.app.Activity
import android.content.Context
import com.valneno.module.common.web.JDWebActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.router.QSRouters

/**
 * 一些网页类的路由跳转
 * 这些需要改为统一的
 */
@Deprecated("")
class WebActivity {

    companion object {
        private const val KEY_URL = "url"

        /**
         * 跳转网页
         * 请使用 JDWebActivity
         */
        @JvmStatic
        fun showUrl(from: Context, url: String?) {
            JDWebActivity.start(from, url)
        }

        /**
         * 显示网页
         */
        @JvmStatic
        @JvmOverloads
        fun showWeb(url: String?, from: Activity?, finish: Boolean = false) {
            if (from == null) return

            val webURL = JDNetwork.getWebURL(url)
            // A null or blank resolved URL returns before navigating, so the caller is not
            // finished.
            if (webURL.isNullOrBlank()) return

            QSRouters.build(from).navigation(webURL)
            // Finishing runs only after navigation has been issued.
            if (finish) from.finish()
        }
    }

}
