package com.open.qskit.share

import android.graphics.Bitmap
import java.io.File

/**
 * What QSShare.share sends: an image (from a file, resource, bytes, bitmap or url) or a web page,
 * video or music link with title, content and thumbnail url.
 */
class QSShareData private constructor(val shareType: Int) {

    var title: String? = null
    var content: String? = null
    var url: String? = null
    var imageUrl: String? = null
    var imageFile: File? = null
    var imageRes: Int = 0
    var imageByte: ByteArray? = null
    var bitmap: Bitmap? = null

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_WEB = 2
        const val TYPE_VIDEO = 3
        const val TYPE_MUSIC = 4

        fun image(imageUrl: String?): QSShareData {
            return QSShareData(TYPE_IMAGE).also { it.imageUrl = imageUrl }
        }

        fun image(bitmap: Bitmap?): QSShareData {
            return QSShareData(TYPE_IMAGE).also { it.bitmap = bitmap }
        }

        fun image(bytes: ByteArray?): QSShareData {
            return QSShareData(TYPE_IMAGE).also { it.imageByte = bytes }
        }

        fun web(title: String?, content: String?, url: String?, imageUrl: String?): QSShareData {
            return QSShareData(TYPE_WEB).also {
                it.title = title
                it.content = content
                it.url = url
                it.imageUrl = imageUrl
            }
        }
    }
}
