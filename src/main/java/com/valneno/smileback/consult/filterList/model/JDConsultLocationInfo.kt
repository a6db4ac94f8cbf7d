/*
 * Holds a city name, a province name and an integer status, each with a default.
 */
package com.valneno.smileback.consult.filterList.model

data class JDConsultLocationInfo(
    var cityName: String? = null,
    var provinceName: String? = null,
    var status: Int = 0
)
