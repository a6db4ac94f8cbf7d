/*
 * Describes a linkable item and lazily picks its display image from the Android image or the plain
 * img.
 */
package com.valneno.smileback.home.main.host.model

import com.open.qskit.extension.toThumbnailImageUrl

data class JDHomeLinkEntity(
    val bannerId: String? = null,
    val contentId: String? = null,
    val contentType: String? = null,
    val title: String? = null,
    val img: String? = null,
    val appImg: AppImage? = null,
    val linkUrl: String? = null,
    val needLogin: Boolean? = false,
    val boText: String?
) {
    /**
     * Caches the chosen URL; null means not chosen yet, so a null result is recomputed on the next
     * call.
     */
    private var currentImage: String? = null

    fun currentImage(): String? {
        if (currentImage == null) {
            val imgUrl = appImg?.androidNormalImg
            // Uses the Android image unless it is null or blank, else falls back to img; both pass
            // 360 to toThumbnailImageUrl.
            currentImage = if (imgUrl.isNullOrBlank()) img.toThumbnailImageUrl(360) else imgUrl.toThumbnailImageUrl(360)
        }
        return currentImage
    }
}
