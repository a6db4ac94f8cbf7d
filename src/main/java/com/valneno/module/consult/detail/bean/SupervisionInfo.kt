/*
 * Groups two optional SupervisionVo values, submitHours and offlineHours, each null unless
 * supplied.
 */
package com.valneno.module.consult.detail.bean

data class SupervisionInfo(
    val submitHours: SupervisionVo? = null,
    val offlineHours: SupervisionVo? = null
)
