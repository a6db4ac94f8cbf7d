/*
 * Holds share content, picture, title and URL, each defaulting to an empty string.
 */
package com.valneno.module.testing.scale.bean

data class JDTestResultShareData(
    val content: String? = "",
    val picture: String? = "",
    val title: String? = "",
    val url: String? = "",
)
