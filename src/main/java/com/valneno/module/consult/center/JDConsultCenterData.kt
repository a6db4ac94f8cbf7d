/*
 * Holds one nullable success flag, defaulting to false, as response data.
 */
package com.valneno.module.consult.center

data class JDConsultCenterData(
    val success: Boolean? = false,
)
