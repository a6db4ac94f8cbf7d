/*
 * Models one filter category with its options, confirmed selections, and pending or single-choice
 * selections. It also maps an IP-derived location onto the category's two-level region options.
 * The mapping returns a pair of first-level and second-level names, or null when the item's key is
 * not city_name.
 */
package com.valneno.smileback.consult.filterList.model

import com.valneno.module.consult.center.consultants.filterPop.city.JDIPLocalInfo

data class JDConsultFilterItem(
        val key: String? = null,
        val name: String? = null,
        val type: String? = null,
        val values: MutableList<JDConsultFilterValue>? = arrayListOf(),
        val selectedValues: MutableList<JDConsultFilterValue> = arrayListOf(),
        var tempSelectedValue: MutableList<JDConsultFilterValue>? = null,
        var singleSelectedValue: JDConsultFilterValue? = null,
) {
    fun covertIpLocal(ipLocationInfo: JDIPLocalInfo): Pair<String?, String?>? {
        if (this.key == "city_name") {
            var secondLevel: String? = null
            var oneLevel: String? = null
            // Only the exact country value 中国 goes to option matching; any other value, including
            // null, takes the else branch.
            if (ipLocationInfo.country == "中国") {
                // 找到对应选项
                val categories = values
                if (categories != null) {
                    outer@ for (category in categories) {
                        val regionName = ipLocationInfo.regionName
                        // Matching is by substring, so an option named 广东省 matches regionName 广东.
                        // A later matching category overwrites oneLevel unless a city has already
                        // matched.
                        if (!regionName.isNullOrEmpty() && category.name?.contains(regionName) == true) {
                            oneLevel = category.name
                            //二级
                            val cityName = ipLocationInfo.city
                            if (!cityName.isNullOrEmpty()) {
                                val children = category.children
                                if (children != null) {
                                    for (city in children) {
                                        if (city.name?.contains(cityName) == true) {
                                            secondLevel = city.name
                                            // Leaving both loops on the first city match keeps
                                            // oneLevel and secondLevel from the same category.
                                            break@outer
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                //  没匹配到
                if (oneLevel.isNullOrEmpty()) {
                    // If no category matched, secondLevel is still null, so the raw region and
                    // city from the IP info are returned unmatched.
                    if (secondLevel.isNullOrEmpty()) {
                        oneLevel = ipLocationInfo.regionName
                        secondLevel = ipLocationInfo.city
                    }
                }
            } else {
                //  国外
                if (ipLocationInfo.country?.isNotEmpty() == true) {
                    // For other countries no option matching happens, and an empty country or city
                    // leaves that part null.
                    oneLevel = ipLocationInfo.country
                }
                if (ipLocationInfo.city?.isNotEmpty() == true) {
                    secondLevel = ipLocationInfo.city
                }
            }
            return Pair(oneLevel, secondLevel)
        }

        return null
    }
}
