/*
 * Holds a location: city, province and display names, the IP lookup result, coordinate-system
 * params and a status code that defaults to 0.
 */
package com.valneno.module.consult.search.model

import com.valneno.module.consult.center.consultants.filter.city.JDIPLocalInfo

data class JDConsultLocationInfo(
        var cityName: String? = null,
        var provinceName: String? = null,
        var showName: String? = null,
        var ipLocalInfo: JDIPLocalInfo? = null,
        // 定位坐标系
        var params: MutableMap<String, String>? = null,
        // 当前定位状态是城市还是ip定位 默认是ip定位
        var status: Int = 0
)
