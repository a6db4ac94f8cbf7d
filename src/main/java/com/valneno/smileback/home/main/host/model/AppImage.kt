/*
 * Holds optional image URLs for each platform and size, all nullable.
 */
package com.valneno.smileback.home.main.host.model

class AppImage(
    val androidNormalImg: String?,
    val iosBigImg: String?,
    val iosSmallImg: String?,
    val iosNormalImg: String?
)
