/*
 * Binds a video message row with a snapshot, a duration and overlays for upload and download. Each
 * bind sizes the root view from showSize, loads the snapshot at that size and registers a download
 * helper. The helper's callbacks switch between the play icon and a download progress view. A tap
 * either opens the downloaded file in the image browser or starts the download, while upload
 * progress comes through onBindSendingStatus.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toDuration
import com.open.qskit.im.databinding.QsImItemMessageVideoBinding
import com.open.qskit.im.message.QSIMDownloadHelper
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage

class QSIMMessageVideoHolder(itemView: View) : QSIMMessageContentHolder(itemView) {

    private val binding = QsImItemMessageVideoBinding.inflate(
        LayoutInflater.from(context), super.childBindingParent(), true
    )

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)
        // Without video info the row keeps only the base binding and gets no size, snapshot or
        // click handler.
        val videoInfo = data.videoInfo ?: return
        binding.durationView.text = videoInfo.duration.toDuration()

        // showSize is read as width at index 0 and height at index 1, and the same pair sizes the
        // snapshot load.
        val intArray = videoInfo.showSize
        val layoutParams = binding.root.layoutParams
        layoutParams.width = intArray[0]
        layoutParams.height = intArray[1]
        binding.root.layoutParams = layoutParams

        QSIMDownloadHelper.loadVideoSnapshot(
            binding.qsImImageView,
            videoInfo.snapshotUrl, videoInfo.snapshotPath,
            intArray[0], intArray[1]
        )

        videoInfo.registerVideo(videoDownloadHelper)
        binding.root.onClick {
            // The helper's downloaded state decides what a tap does: a downloaded file opens as
            // video/mp4, and anything else starts the download through the same helper.
            if (videoDownloadHelper.isDownloaded) {
                val qsImage = QSImage(
                    videoDownloadHelper.downloadPath,
                    mimeType = "video/mp4"
                )
                QSImageManager.browser(it.context, listOf(qsImage))
            } else {
                videoInfo.downloadVideo(videoDownloadHelper)
            }
        }
    }

    /**
     * While sending, the upload layout replaces the send-ended layout and its progress is set
     * without animation.
     */
    override fun onBindSendingStatus(sending: Boolean, progress: Int) {
        binding.sendEndLayout.isVisible = !sending
        binding.uploadLayout.isVisible = sending
        if (sending) {
            binding.uploadProgressView.setProgress(progress, false)
        }
    }

    /**
     * 视频下载
     */
    private val videoDownloadHelper = object : QSIMDownloadHelper() {
        override fun onDownloadIdle() {
            super.onDownloadIdle()
            changeUI(
                showPlay = false,
                showDownload = true,
                downloadProgress = 0
            )
        }

        override fun onDownloadStart() {
            super.onDownloadStart()
            changeUI(
                showPlay = false,
                showDownload = true,
                downloadProgress = 0
            )
        }

        override fun onDownloadProgress(currentSize: Long, totalSize: Long) {
            super.onDownloadProgress(currentSize, totalSize)
            changeUI(
                showPlay = false,
                showDownload = true,
                downloadProgress = (currentSize * 1.0f / totalSize * 100).toInt()
            )
        }

        override fun onDownloadSuccess(path: String) {
            super.onDownloadSuccess(path)
            changeUI(
                showPlay = true,
                showDownload = false,
                downloadProgress = 0
            )
        }

        override fun onDownloadError() {
            super.onDownloadError()
            changeUI(
                showPlay = false,
                showDownload = true,
                downloadProgress = 0
            )
        }

        private fun changeUI(showPlay: Boolean, showDownload: Boolean, downloadProgress: Int) {
            binding.playView.isVisible = showPlay
            binding.downloadLayout.isVisible = showDownload
            if (showDownload) {
                binding.downloadProgressView.setProgress(downloadProgress, false)
            }
        }
    }
}
