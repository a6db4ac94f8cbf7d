package com.valneno.module.msg.history

import com.valneno.module.msg.system.model.JDSystemMsgPagenation

/**
 * One page of /papi/push/api/hisdetails.
 */
data class JDMsgHistoryPageBean(
    val pagenation: JDSystemMsgPagenation? = null,
    val details: List<JDMsgHistoryBean>? = null
)
