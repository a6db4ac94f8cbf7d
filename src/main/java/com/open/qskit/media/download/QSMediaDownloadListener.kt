package com.open.qskit.media.download

/**
 * Told when the list of running downloads (QSMediaDownloadHelper.downloadingList) changed.
 */
interface QSMediaDownloadListener {

    fun onDownloadingChanged()
}
