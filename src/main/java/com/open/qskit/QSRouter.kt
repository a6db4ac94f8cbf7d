/*
 * Keeps one shared route list and sends URLs to it. route checks that the string is a URL and
 * matches the URI path against each regex. A login route goes to the delegate first. Routes that
 * match run handle, and unmatched URLs go to the delegate's fallback.
 */
package com.open.qskit

import android.net.Uri
import com.blankj.utilcode.util.RegexUtils

class QSRouter {

    companion object {

        private val routes = mutableListOf<QSRoute>()

        var delegate: QSRouterDelegate? = null

        fun route(url: String) {
            if (!RegexUtils.isURL(url)) {
                return
            }
            val uri = Uri.parse(url)
            val path = uri.path
            var route: QSRoute? = null
            // There is no break, so the last matching route in list order wins: with "/a.*" then
            // "/a/b", the path "/a/b" uses the second.
            for (r in routes) {
                val regex = r.regex ?: continue
                if (!RegexUtils.isMatch(regex, path)) {
                    continue
                }
                route = r
            }
            if (route != null) {
                val intercepted = if (route.login) {
                    // The delegate returns true to take over the URL. Without a delegate, the
                    // route is handled directly.
                    delegate?.routerLogin(url, route) ?: false
                } else {
                    false
                }
                if (!intercepted) {
                    route.handle(url)
                }
            } else {
                delegate?.routerDefault(url)
            }
        }

        fun add(route: QSRoute) {
            if (!routes.contains(route)) {
                routes.add(route)
            }
        }

        fun remove(route: QSRoute) {
            routes.remove(route)
        }

        /**
         * Replaces the whole list without the regex check that add does.
         */
        fun config(routes: Array<QSRoute>) {
            Companion.routes.clear()
            Companion.routes.addAll(routes)
        }
    }
}
