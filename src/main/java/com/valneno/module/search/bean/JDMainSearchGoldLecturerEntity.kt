/*
 * Nullable string fields plus resultIndex, the one mutable field, defaulting to zero.
 */
package com.valneno.module.search.bean

data class JDMainSearchGoldLecturerEntity(
    val id: String? = null,
    val name: String? = null,
    val head_image: String? = null,
    val intro: String? = null,
    val link_url: String? = null,
    var resultIndex: Int = 0,
)
