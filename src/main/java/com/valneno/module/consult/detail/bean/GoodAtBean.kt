/*
 * A classification with its tag names; extendsTags is the only mutable field.
 */
package com.valneno.module.consult.detail.bean

data class GoodAtBean(
    val classification: String? = null,
    val tagNames: List<String>? = null,
    var extendsTags: String? = null
)
