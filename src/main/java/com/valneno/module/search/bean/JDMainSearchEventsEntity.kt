/*
 * Holds one event search result; price defaults to zero, resultIndex is mutable.
 */
package com.valneno.module.search.bean

data class JDMainSearchEventsEntity(
    val title: String? = null,
    val path: String?,
    val image_url: String? = null,
    val location: String? = null,
    val price: Double = 0.0,
    var resultIndex: Int = 0,
)
