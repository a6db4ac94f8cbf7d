/*
 * Holds one expert search result and derives two display values from it. One is a slash-joined
 * location string that pairs each city with the consultation room at the same index. The other is
 * a detail link that gets tracking query parameters only when a source is given and the link does
 * not already carry one.
 */
package com.valneno.module.search.bean

import android.net.Uri

data class JDMainSearchExpertsEntity(
    val annualAudit: String? = null,
    val avatarUrl: String? = null,
    val thumbUrl: String? = null,
    val certificate: MutableList<String?>? = null,
    val cities: MutableList<String?>? = null,
    val consultationGroup: MutableList<String?>? = null,
    var consultationPrice: String? = null,
    val consultationRoom: MutableList<String?>? = null,
    val consultationTime: String? = null,
    val consultationType: String? = null,
    val educationHistory: MutableList<String?>? = null,
    val expertDirection: String? = null,
    val expertField: MutableList<String?>? = null,
    val gender: String? = null,
    val id: String? = null,
    val identity: String? = null,
    val introduction: String? = null,
    val realName: String? = null,
    val linkUrl: String? = null,
    val workProcess: String? = null,
    var resultIndex: Int = 0,
) {
    /**
     * Reads cities and consultationRoom as parallel lists. A null or empty city entry adds
     * nothing, and neither does its room.
     */
    fun formatAddressInfo(): StringBuilder {
        val stringBuilder = StringBuilder()
        cities?.forEachIndexed { index, address ->
            if (address.isNullOrEmpty().not()) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append("/")
                }

                // More than three comma fields picks the second-to-last, else the last; "a,b,c,d"
                // and "a,b,c" both yield "c".
                val addressAttrs = address!!.split(",")
                if (addressAttrs.size > 3) {
                    stringBuilder.append(addressAttrs[addressAttrs.size - 2])
                } else {
                    stringBuilder.append(addressAttrs[addressAttrs.size - 1])
                }

                val consultationRoom = this.consultationRoom
                // Guards against consultationRoom being shorter than cities; a null room entry
                // adds nothing.
                if (consultationRoom.isNullOrEmpty().not() && (consultationRoom?.size ?: 0) > index) {
                    val roomName = consultationRoom?.get(index)
                    roomName?.let {
                        stringBuilder.append(" ").append(it)
                    }
                }
            }
        }
        return stringBuilder
    }

    fun detailUrl(utmSource: String?, utmContent: String?): String {
        val uri = linkUrl?.let { Uri.parse(it) } ?: Uri.parse("/experts/$id")
        // Skips tagging when no source is given or the raw query text already contains the source
        // key, so the parameter is not added twice.
        if (utmSource.isNullOrEmpty() || (uri.query?.contains("jdxl_utm_source") == true)) return uri.toString()

        val builder = uri.buildUpon().appendQueryParameter("jdxl_utm_source", utmSource)
        // The content parameter is only ever added together with a source.
        if (utmContent.isNullOrEmpty().not()) {
            builder.appendQueryParameter("jdxl_utm_content", utmContent)
        }
        return builder.build().toString()
    }
}
