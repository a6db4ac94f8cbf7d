/*
 * Wraps a nullable list of popup entries, so a missing list stays null rather than empty.
 */
package com.valneno.module.consult.center.room.bean

data class JDCounselingPopData(
    val popItems: List<PopItem>? = null
) {
    /**
     * One popup entry with links, message text and an Int popType, where any field may be null.
     */
    data class PopItem(
        val expertId: String? = null,
        val expertName: String? = null,
        val messageLink: String? = null,
        val msg: String? = null,
        val oderDetailLink: String? = null,
        val popType: Int? = null,
        val reLink: String? = null,
        val recordId: String? = null,
        val resident: String? = null
    )
}
