/*
 * Fills a card message (title, text and image) inside the bubble that the parent holder lays out,
 * and opens the card's link through the router when the card is tapped.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.LayoutInflater
import android.view.View
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.im.databinding.QsImItemMessageCardBinding
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.router.QSRouters

class QSIMMessageCardHolder(itemView: View) : QSIMMessageContentHolder(itemView) {

    private val binding = QsImItemMessageCardBinding.inflate(
        LayoutInflater.from(context), super.childBindingParent(), true
    )

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)

        binding.qsImTitleView.text = data.cardInfo?.title
        binding.qsImTextView.text = data.cardInfo?.content
        binding.qsImImageView.loadImage(data.cardInfo?.image)
        // The listener is replaced on each bind, so a recycled row navigates with the message it
        // currently shows.
        binding.qsImCardView.onClick {
            val router = QSRouters.build(it.context)
            router.navigation(data.cardInfo?.link)
        }

    }

}
