/*
 * Generic group of T items with nullable title, path and label.
 */
package com.valneno.module.search.bean

data class JDMainSearchSection<T>(
    val title: String?,
    val path: String?,
    val label: String?,
    val data: List<T>?,
)
