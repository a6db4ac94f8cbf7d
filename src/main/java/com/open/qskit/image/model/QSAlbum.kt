package com.open.qskit.image.model

/**
 * A folder of pictures on the device.
 *
 * @param path the folder (bucket) id, "/" for all pictures
 */
class QSAlbum(val name: String, val path: String, images: List<QSImage>? = null) {

    val images: MutableList<QSImage> = images?.toMutableList() ?: mutableListOf()

    val cover: QSImage?
        get() = images.firstOrNull()
}
