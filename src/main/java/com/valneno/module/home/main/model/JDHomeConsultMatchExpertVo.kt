/*
 * Holds one matched consultant's display data and turns it into display text: whether they can be
 * booked, a label for the consultation mode, and an address line. formatAddressInfo builds the
 * address line from cities and rooms when formatAddressStr is empty. It then stores the result
 * back into formatAddressStr, so later calls return it without rebuilding.
 */
package com.valneno.module.home.main.model

data class JDHomeConsultMatchExpertVo(
    val id: String? = null,
    val name: String? = null,
    val thumbUrl: String? = null,
    val link: String? = null,
    val consultationType: String? = null,
    var status: String? = null,
    var firstReservationTime: Long? = null,
    var firstReservationTimeFormat: String? = null,
    /**
     * 优化后的地址展示
     */
    var formatAddressStr: String? = null,
    val cities: List<String>? = null,
    val rooms: List<String>? = null
) {
    fun isReducible(): Boolean {
        // A null or empty status counts as bookable, as does exactly "可约"; any other value does
        // not.
        return status.isNullOrEmpty() || status == "可约"
    }

    fun formatConsultationType(): String {
        // Null or unrecognised types give an empty string rather than null.
        return when (consultationType) {
            "offline" -> "面对面咨询"
            "offlineOrVideo" -> "面对面/视频"
            "video" -> "视频咨询"
            else -> ""
        }
    }

    fun formatAddressInfo(): String? {
        return when {
            formatAddressStr.isNullOrEmpty() -> {
                when {
                    cities.isNullOrEmpty() -> {
                        // With no cities there is nothing to build, so the null or empty cached
                        // value is returned unchanged.
                        formatAddressStr
                    }
                    else -> {
                        val builder = java.lang.StringBuilder()
                        cities.forEachIndexed { index, city ->
                            if (!city.isNullOrEmpty()) {
                                // Empty city entries are skipped, and "/" is written only before a
                                // second or later entry, so the result never starts with a
                                // separator.
                                if (builder.isNotEmpty()) {
                                    builder.append("/")
                                }
                                val cityArr = city.split(",")
                                // Example: "a,b,c,d" has four parts, so "c" (second to last) is
                                // used; "a,b" has two, so "b" (last) is used.
                                when {
                                    cityArr.size > 3 -> {
                                        builder.append(cityArr[cityArr.size - 2])
                                    }
                                    else -> {
                                        builder.append(cityArr[cityArr.size - 1])
                                    }
                                }
                                // Rooms are matched to cities by the same index, counting skipped
                                // empty cities; a missing or null room adds nothing.
                                if (rooms != null && rooms.getOrNull(index) != null) {
                                    builder.append(" ")
                                    builder.append("${rooms[index]}")
                                }
                            }
                        }
                        formatAddressStr = builder.toString()
                        formatAddressStr
                    }
                }
            }
            else -> {
                formatAddressStr
            }
        }
    }
}
