/*
 * Wraps the optional float-layer info of a popup response; floatInfo defaults to null and every
 * Info field is nullable.
 */
package com.valneno.module.testing.hall

class JDTestingHallPopupData(val floatInfo: Info? = null) {
    class Info(
        val bannerId: String?,
        val contentId: String? = null,
        val contentType: String? = null,
        val title: String? = null,
        val img: String?,
        val linkUrl: String? = null,
        val needLogin: Boolean? = false,
    )
}
