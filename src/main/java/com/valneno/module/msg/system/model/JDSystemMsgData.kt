/*
 * Reply body for one page, holding its letters and paging details, both nullable.
 */
package com.valneno.module.msg.system.model

data class JDSystemMsgData(
    val letters: List<JDSystemMsgLetter>? = null,
    val pagenation: JDSystemMsgPagenation? = null,
)
