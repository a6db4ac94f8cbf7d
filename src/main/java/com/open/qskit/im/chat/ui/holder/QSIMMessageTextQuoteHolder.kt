/*
 * Binds a text message row that also shows a quoted message. The holder inflates a quote layout
 * into the inherited quoteLayout once. On each bind it runs the parent's text binding, makes
 * quoteLayout visible and fills it from the message's cloudCustomData quote. The quote shows a
 * sender label plus the text, file name, image thumbnail or video snapshot chosen by the quote's
 * type.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.open.qskit.extension.onClick
import com.open.qskit.im.databinding.QsImItemMessageQuoteBinding
import com.open.qskit.im.message.QSIMDownloadHelper
import com.open.qskit.im.message.QSIMMessageInfo

class QSIMMessageTextQuoteHolder(itemView: View) : QSIMMessageTextHolder(itemView) {

    private val binding = QsImItemMessageQuoteBinding.inflate(
        LayoutInflater.from(context), quoteLayout, true
    )

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)
        quoteLayout.isVisible = true

        data.cloudCustomData?.messageQuote?.let {
            val text = StringBuilder("${it.displayMessageSender}：")
            // These views are reset before the type switch because holders are reused, so a row
            // that showed an image or file earlier starts hidden again.
            binding.imageLayout.isVisible = false
            binding.playView.isVisible = false
            binding.fileView.isVisible = false
            // message types: 0 text, 1 image, 2 file, 3 video
            when (it.messageType) {
                0 -> {
                    text.append(it.text)
                }

                1 -> {
                    binding.imageLayout.isVisible = true
                    QSIMDownloadHelper.loadImage(
                        binding.imageView,
                        it.imageThumbUrlOrLargeUrl, it.imageLocalPath
                    )
                }

                3 -> {
                    binding.imageLayout.isVisible = true
                    binding.playView.isVisible = true
                    // The thumbnail URL is preferred, and the large image is used only when the
                    // thumbnail URL is null or blank.
                    val imageUrl = if (it.imageThumbUrl.isNullOrBlank()) it.imageLargeUrl else it.imageThumbUrl
                    QSIMDownloadHelper.loadVideoSnapshot(binding.imageView, imageUrl, it.imageLocalPath)
                }

                2 -> {
                    text.append(it.fileName)
                    binding.fileView.isVisible = true
                }

                else -> {}
            }
            binding.textView.text = text
            binding.root.onClick { }
        }
    }

}
