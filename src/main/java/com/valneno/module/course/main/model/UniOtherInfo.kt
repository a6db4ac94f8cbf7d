/*
 * Holds an optional famous-list URL, which defaults to null.
 */
package com.valneno.module.course.main.model

data class UniOtherInfo(
        val famous_list_url: String? = null,
)
