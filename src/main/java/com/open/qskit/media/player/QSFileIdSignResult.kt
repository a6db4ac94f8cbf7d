package com.open.qskit.media.player

/**
 * A request for the play sign of a VOD file id (tag: the item's tag, e.g. its chapter), handed to
 * QSMedia.fileIdSignResultListener; the app answers with result(sign), a blank sign when it has
 * none.
 */
class QSFileIdSignResult(
    val fileId: String,
    val tag: String?,
    private val callback: (fileId: String, sign: String?) -> Unit
) {

    fun result(sign: String?) {
        callback(fileId, sign)
    }
}
