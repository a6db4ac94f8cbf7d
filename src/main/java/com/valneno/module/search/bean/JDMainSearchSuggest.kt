/*
 * A search suggestion with a title and a link, both nullable and null by default.
 */
package com.valneno.module.search.bean

data class JDMainSearchSuggest(
        val link: String? = null,
        val title: String? = null
)
