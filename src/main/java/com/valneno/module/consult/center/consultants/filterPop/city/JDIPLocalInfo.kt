/*
 * Country, city and region from the IP lookup; each may be null.
 */
package com.valneno.module.consult.center.consultants.filterPop.city

data class JDIPLocalInfo(
    val country: String? = null,
    val city: String? = null,
    val regionName: String? = null
)
