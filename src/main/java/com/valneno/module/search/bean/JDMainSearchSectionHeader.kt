/*
 * Section header fields plus type, holding no item list.
 */
package com.valneno.module.search.bean

data class JDMainSearchSectionHeader(
    val title: String? = null,
    val path: String? = null,
    val label: String? = null,
    val type: String? = null,
)
