/*
 * Holds nullable fields for one search entry and builds a display address from cities.
 * formatAddressInfo splits cities on "/", reduces each piece to one region name and rejoins the
 * names with "/", returning a StringBuilder the caller can extend or convert.
 */
package com.valneno.module.search.bean

data class JDMainSearchHotData(
    val certificate: List<String>?,
    val cities: String? = null,
    val consultationType: String?,
    val educationHistory: List<String>?,
    val id: String?,
    val imgUrl: String?,
    val linkUrl: String?,
    val name: String?,
    val tagName: String?,
    val uniqueId: String?
) {
    // cities holds "/"-separated entries, each possibly a ","-separated region path;
    // for paths of three or more parts the second-to-last part is shown
    fun formatAddressInfo(): StringBuilder {
        val sb = StringBuilder()
        // Null or empty cities yield an empty builder.
        if (!cities.isNullOrEmpty()) {
            val adds = cities.split("/")
            adds.forEachIndexed { index, s ->
                if (s.contains(",")) {
                    val arr = s.split(",")
                    if (arr.size >= 3) {
                        sb.append(arr[arr.size - 2])
                        // The separator follows every piece except the last, so "a,b,c/d" yields
                        // "b/d".
                        sb.append(if (adds.size > 1 && index != adds.size - 1) "/" else "")
                    } else {
                        // Two-part pieces give their last part, so "a,b" yields "b".
                        sb.append(arr[arr.size - 1])
                        sb.append(if (adds.size > 1 && index != adds.size - 1) "/" else "")
                    }
                } else {
                    sb.append(s)
                    sb.append(if (adds.size > 1 && index != adds.size - 1) "/" else "")
                }
            }
        }
        return sb
    }
}
