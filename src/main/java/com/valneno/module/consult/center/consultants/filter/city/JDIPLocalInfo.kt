/*
 * Country, city and region names returned by the location lookup; each may be null.
 */
package com.valneno.module.consult.center.consultants.filter.city

data class JDIPLocalInfo(
    val country: String? = null,
    val city: String? = null,
    val regionName: String? = null
)
