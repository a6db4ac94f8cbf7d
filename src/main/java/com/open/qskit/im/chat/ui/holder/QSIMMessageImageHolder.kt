/*
 * Shows an image message in a box sized from the image's own dimensions. It loads the thumbnail,
 * or else the large URL, along with any local path. Tapping opens the image browser with the large
 * image. While the message is sending, an overlay and a loading view cover it.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.View

import com.open.qskit.extension.onClick
import com.open.qskit.im.databinding.QsImItemMessageImageBinding
import com.open.qskit.im.message.QSIMImageInfo
import com.open.qskit.im.message.QSIMDownloadHelper
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.utils.QSIMImageUtil
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage

import android.view.LayoutInflater

/**
 * 图片消息
 */
class QSIMMessageImageHolder(itemView: View) : QSIMMessageContentHolder(itemView) {
    private val binding = QsImItemMessageImageBinding.inflate(LayoutInflater.from(context), childBindingParent(), true)

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)
        // 显示网络图片
        data.imageInfo?.let {
            // Index 0 is used as the width and index 1 as the height, both for scaling and for the
            // result of getShowSize.
            val originalSize = it.getImageSize()
            // The box size is set on every bind so a recycled holder takes this image's size. The
            // loader then reads that same width and height back from the layout params.
            binding.qsImImageLayout.layoutParams = binding.qsImImageLayout.layoutParams.apply {
                val showSize = QSIMImageUtil.getShowSize(originalSize[0], originalSize[1])
                width = showSize[0]
                height = showSize[1]
            }
            QSIMDownloadHelper.loadImage(binding.qsImImageView, it.getImageThumbOrLargeUrl(),it.localPath, binding.qsImImageLayout.layoutParams.width, binding.qsImImageLayout.layoutParams.height)
        }
        // The listener is set even when there is no imageInfo, and in that case taps do nothing.
        binding.qsImImageLayout.onClick {
            data.imageInfo?.let {
                // A missing large URL becomes an empty string, and the thumbnail is passed as it
                // stands.
                val image = QSImage(it.getImageLarge()?:"",it.getImageThumb())
                QSImageManager.browser(context,listOf(image))
            }
        }
    }

    /**
     * The progress value is not used. Both views are visible only while sending and are GONE
     * otherwise.
     */
    override fun onBindSendingStatus(sending: Boolean, progress: Int) {
        binding.qsImImageMarkView.visibility = if(sending){View.VISIBLE}else{View.GONE}
        binding.qsImLoadingView.visibility = if(sending){View.VISIBLE}else{View.GONE}
    }

    private fun showImage(info:QSIMImageInfo, width: Int, height: Int){

    }
}
