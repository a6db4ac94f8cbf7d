/*
 * Models the popup response: an optional popup, a floating item and a list of start-page items.
 * All three use the Info shape, which holds an optional Android image.
 */
package com.valneno.module.app.repository.popup

class JDAppPopupData(
        val popup: Info? = null,
        val floatInfo: Info? = null,
        val startPage: List<Info>? = null,
) {

    /**
     * needLogin is false unless it is given.
     */
    class Info(

            val bannerId: String?,
            val contentId: String?,
            val contentType: String?,
            val title: String?,
            val img: String?,
            val appImg: AppImage?,
            val linkUrl: String?,
            val boText: String?,
            val needLogin: Boolean = false,
    )

    class AppImage(
            val androidNormalImg: String?,
    )
}
