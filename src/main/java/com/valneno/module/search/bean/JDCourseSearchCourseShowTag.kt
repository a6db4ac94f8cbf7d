/*
 * Pairs nullable tag content with an Int type. The companion's five codes run from 0 to 4, and the
 * constructor does not check type against them.
 */
package com.valneno.module.search.bean

data class JDCourseSearchCourseShowTag(val type: Int, val content: String?) {
    companion object {
        const val TYPE_CERTIFICATE = 0
        const val TYPE_MARKET = 1
        const val TYPE_KEYWORD = 2
        const val TYPE_STAGE = 3
        const val TYPE_MATCHING = 4
    }
}
