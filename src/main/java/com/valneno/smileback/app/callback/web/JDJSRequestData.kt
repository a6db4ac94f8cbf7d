/*
 * Describes an HTTP request that a web page asks for: a path plus optional Options, whose method
 * defaults to GET. The companion holds the four method names.
 */
package com.valneno.smileback.app.callback.web

class JDJSRequestData(
    val path: String? = null,
    val options: Options? = null
) {

    class Options(
        val method: String = GET,
        val headers: Map<String, String>? = null,
        val body: String? = null
    )

    companion object {
        const val GET = "GET"
        const val POST = "POST"
        const val PUT = "PUT"
        const val DELETE = "DELETE"
    }
}
