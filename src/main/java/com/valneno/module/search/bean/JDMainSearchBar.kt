/*
 * Holds one search-bar key/value pair; both default to null, so JDMainSearchBar() can be called
 * with no arguments.
 */
package com.valneno.module.search.bean

data class JDMainSearchBar(
    val key: String? = null,
    val value: String? = null
)
