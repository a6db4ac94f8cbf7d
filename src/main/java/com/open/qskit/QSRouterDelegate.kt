/*
 * Callbacks QSRouter uses for login-gated routes and for unmatched URLs.
 */
package com.open.qskit

interface QSRouterDelegate {

    fun routerLogin(url: String, route: QSRoute): Boolean

    fun routerDefault(url: String)
}
