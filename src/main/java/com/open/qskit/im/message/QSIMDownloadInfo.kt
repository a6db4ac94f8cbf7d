package com.open.qskit.im.message

import com.open.qskit.im.QSIMConstants
import java.io.File
import java.io.Serializable

/**
 * A file of a file message: where to download it (url), its name and size, and localPath when the
 * file is on this device already (the sender's copy).
 */
class QSIMDownloadInfo(
    val url: String,
    val fileName: String,
    val fileSize: Long = 0L,
    val localPath: String? = null
) : Serializable {

    /**
     * Where a download of this file is kept.
     */
    val downloadFile: File
        get() = QSIMConstants.imDownloadFile(
            if (fileName.isBlank()) url.hashCode().toString() else "${url.hashCode()}_$fileName"
        )

    /**
     * The local copy if there is one, else the downloaded file if the download finished; null
     * otherwise.
     */
    val exitsFile: File?
        get() {
            val local = localPath?.let { File(it) }
            if (local != null && local.isFile) {
                return local
            }
            val download = downloadFile
            return if (download.isFile) download else null
        }

    fun isDownloaded(): Boolean = exitsFile != null

    override fun toString(): String {
        return "QSIMDownloadInfo(url='$url', fileName='$fileName', fileSize=$fileSize, localPath=$localPath)"
    }
}
