/*
 * Receives the page's second dot-separated piece and the full URL from QSRoute.
 */
package com.open.qskit

interface QSRouterSubDelegate {

    fun router(clazz: String, url: String)
}
