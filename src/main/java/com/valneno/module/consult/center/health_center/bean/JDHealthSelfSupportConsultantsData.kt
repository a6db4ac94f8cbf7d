/*
 * Holds a consultant's profile as nullable fields that all default to null, and builds a display
 * string of locations from the cities list. The formatting method reads only cities and creates a
 * new builder on every call, so a caller can append to the result without touching the data.
 */
package com.valneno.module.consult.center.health_center.bean

/**
 * consultationPrice is the only var field, so it can be reassigned after construction while every
 * other field stays fixed.
 */
data class JDHealthSelfSupportConsultantsData(val id: String? = null, val identity: String? = null,
                                              val gender: String? = null, val annualAudit: String? = null,
                                              val avatarUrl: String? = null, val thumbUrl: String? = null,
                                              val certificate: List<String>? = null, val cities: List<String>? = null,
                                              val expertField: List<String>? = null, var consultationPrice: Int? = null,
                                              val consultationTime: String? = null,
                                              val consultationType: String? = null,
                                              val consultationGroup: List<String>? = null,
                                              val expertDirection: String? = null,
                                              val educationHistory: List<String>? = null,
                                              val introduction: String? = null, val realName: String? = null,
                                              val workProcess: String? = null, val location: String? = null,
                                              val openTimes: String? = null, val storeInfo: String? = null,
                                              val storeId: String? = null, val teamId: String? = null,
                                              val consultantText: String? = null, val addressInfo: String? = null,
                                              val goodAt: String? = null, val route: String? = null)
{
    // Joins the trailing parts of each comma-separated city entry, separated by "/"
    fun formatAddressInfo(): StringBuilder
    {
        val stringBuilder = StringBuilder()
        // A null cities list skips the loop and returns an empty builder; null or empty entries
        // are skipped as well and add no separator.
        cities?.let()
        {
            it.forEach()
            { item ->
                if (!item.isNullOrEmpty())
                {
                    // The separator is added only once something has been written, so the result
                    // never starts with a slash.
                    if (stringBuilder.isNotEmpty())
                    {
                        stringBuilder.append("/")
                    }
                    val itemArray = item.split(",")
                    // Entries of four or more parts keep the last two, so "a,b,c,d" gives "c | d";
                    // shorter entries keep only the last part, so "x,y" gives "y", and the two
                    // together give "c | d/y".
                    if (itemArray.size > 3)
                    {
                        stringBuilder.append(itemArray[itemArray.size - 2])
                        stringBuilder.append(" | ")
                        stringBuilder.append(itemArray[itemArray.size - 1])
                    } else
                    {
                        // split returns at least one element, so the last index exists even for an
                        // entry with no commas.
                        stringBuilder.append(itemArray[itemArray.size - 1])
                    }
                }
            }
        }
        return stringBuilder
    }
}
