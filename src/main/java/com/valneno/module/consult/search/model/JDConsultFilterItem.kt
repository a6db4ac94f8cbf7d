/*
 * Holds one filter group: its options in values, which can nest through children (province, then
 * city), the applied selections, and the pop-up's pending ones. The two covertIpLocal overloads
 * each take a different IP location type and only act when key is "city_name". One builds a
 * JDConsultLocationInfo with request params and a display name, while the other returns a
 * (province, city) name pair. Both match located names by substring, so a filter entry only needs
 * to contain the located name.
 */
package com.valneno.module.consult.search.model

import com.valneno.module.consult.center.consultants.filter.city.JDIPLocalInfo
import com.valneno.module.consult.center.consultants.filterPop.city.JDIPLocalInfo as JDPopIPLocalInfo

data class JDConsultFilterItem(
    val key: String? = null,
    val name: String? = null,
    val type: String? = null,
    val values: MutableList<JDConsultFilterValue>? = ArrayList(),
    val selectedValues: MutableList<JDConsultFilterValue> = arrayListOf(), // 已生效的选择
    var tempSelectedValue: MutableList<JDConsultFilterValue>? = null, // 弹窗内临时选择，确认后写入selectedValues
    var singleSelectedValue: JDConsultFilterValue? = null, // 单选（如省市区逐级的首级）
) {
    /**
     *  用IP定位到的地区，转换为JDConsultLocationInfo
     */
    fun covertIpLocal(ipLocationInfo: JDIPLocalInfo): JDConsultLocationInfo? {
        // Any other key skips all matching and reaches the final return null.
        if (key == "city_name") {
            if (ipLocationInfo.country.isNullOrEmpty()) {
                return null // 没有国家信息
            }
            // The country must equal "中国" exactly. Any other non-empty country goes to the
            // overseas branch.
            if (ipLocationInfo.country == "中国") {
                // IP在国内
                val provinceName = ipLocationInfo.regionName
                val cityName = ipLocationInfo.city
                if (provinceName.isNullOrEmpty()) {
                    return null // 没有省份信息
                }
                // Matches against each option's value, not its name, and the first option in list
                // order wins. For example, a value "广东省" matches a located region "广东".
                val provinceValue = values?.firstOrNull { it.value?.contains(provinceName) == true } ?: return null // 没有定位到省或省名在筛选里没有匹配

                val result = JDConsultLocationInfo()
                result.ipLocalInfo = ipLocationInfo
                result.params = mutableMapOf()
                result.params?.put("provinceName", provinceValue.value ?: "")

                // 定位到市名称，优先定位市
                val cityValue = if (!cityName.isNullOrEmpty()) {
                    // Only the matched province's children are searched, so a city name under
                    // another province cannot match.
                    provinceValue.children?.firstOrNull { it.value?.contains(cityName) == true }
                } else {
                    null
                }
                // 如果定位到市不为空，则定位到市，否则定位到省
                if (cityValue != null) {
                    result.params?.put("cityName", cityValue.value ?: "")
                    result.showName = cityValue.value
                } else {
                    result.showName = provinceValue.name
                }
                return result
            } else {
                // 处理IP对应为国外的情况,目前只处理了对应到国家数据
                val result = JDConsultLocationInfo()
                result.params = mutableMapOf()
                // Overseas results put the country in the provinceName slot and never add a
                // cityName.
                result.params?.put("countryName", "海外")
                // The non-null assertion holds because the earlier check returns for a null or
                // empty country.
                result.params?.put("provinceName", ipLocationInfo.country!!)
                result.showName = ipLocationInfo.country
                result.ipLocalInfo = ipLocationInfo
                return result
            }
        }
        return null
    }

    /**
     * For the pop-up city filter: only key "city_name" converts. Gives (province, city) names, each
     * matched by substring against the filter's names; with no match in China the raw IP region and
     * city are used, abroad the country and city.
     */
    fun covertIpLocal(ipLocationInfo: JDPopIPLocalInfo): Pair<String?, String?>? {
        // Unlike the other overload, a null or non-Chinese country does not return null here.
        if (key != "city_name") {
            return null
        }
        var oneLevel: String? = null
        var secondLevel: String? = null
        if (ipLocationInfo.country == "中国") {
            val regionName = ipLocationInfo.regionName
            val cityName = ipLocationInfo.city
            // A matching province without a matching city sets oneLevel but keeps looping, so a
            // later matching province overwrites it. Only a city match stops the loop.
            outer@ for (province in values.orEmpty()) {
                if (!regionName.isNullOrEmpty() && province.name?.contains(regionName) == true) {
                    oneLevel = province.name
                    if (!cityName.isNullOrEmpty()) {
                        val city = province.children?.firstOrNull { it.name?.contains(cityName) == true }
                        if (city != null) {
                            secondLevel = city.name
                            break@outer
                        }
                    }
                }
            }
            // When no province matched, the raw regionName and city are returned unmatched. Either
            // can be null.
            if (oneLevel.isNullOrEmpty()) {
                // 没匹配到
                oneLevel = regionName
                secondLevel = cityName
            }
        } else {
            // 国外
            if (!ipLocationInfo.country.isNullOrEmpty()) oneLevel = ipLocationInfo.country
            if (!ipLocationInfo.city.isNullOrEmpty()) secondLevel = ipLocationInfo.city
        }
        return Pair(oneLevel, secondLevel)
    }
}
