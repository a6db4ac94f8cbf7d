package com.open.qskit.image.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A picked or shown picture or video: image is its path or url.
 *
 * @param type the caller's own kind or index of the item, passed on unchanged
 */
@Parcelize
data class QSImage(
    val image: String,
    val thumbnail: String? = null,
    val type: Int = 0,
    val mimeType: String? = null,
    val id: String = "",
    val name: String = "",
    /** milliseconds, for videos */
    val duration: Long = 0,
    private var editPath: String? = null
) : Parcelable {

    /** the path of the edited picture, once edited */
    val edit: String?
        get() = editPath

    val isVideo: Boolean
        get() = mimeType?.startsWith("video") == true

    val isGif: Boolean
        get() = mimeType == "image/gif" || image.endsWith(".gif", true)

    fun setEdit(path: String) {
        editPath = path
    }
}
