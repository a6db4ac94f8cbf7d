/*
 * Holds the consultant list payload. Every consultant field is nullable, and the card adapter
 * hides the matching view when a value is null or empty.
 */
package com.valneno.module.mood.result

class JDMoodResultConsultantData(
        val selfVos: List<Consultant>
) {

    class Consultant(
            val id: String?,
            val realName: String?,
            val thumbUrl: String?,
            val storeInfo: String?,
            val latestAvailableTime: String?,
            val personalLabel: Array<String>?,
            val certificate: Array<String>?,
            val educationHistory: Array<String>?
    )

}
