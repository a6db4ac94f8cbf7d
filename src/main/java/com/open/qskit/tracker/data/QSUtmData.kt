package com.open.qskit.tracker.data

/**
 * The jdxl_utm_* values of the link the app was last opened by; pages add them to their page
 * properties.
 */
object QSUtmData {

    // Callers use both the property and the accessor form, so the accessors get other JVM names.
    @get:JvmName("utmMapValue")
    @set:JvmName("utmMapValue")
    var utmMap: HashMap<String, String>? = null

    fun getUtmMap() = utmMap

    fun setUtmMap(map: HashMap<String, String>?) {
        utmMap = map
    }
}
