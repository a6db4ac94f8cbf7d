/*
 * Response shape for one page: pagination counters and the list of items.
 */
package com.valneno.module.msg.interaction

data class JDMsgInteractionData(
    val pagenation: JDPagenation? = null,
    val details: List<JDMsgInteraction>? = null
)
