/*
 * A row that shows a consultant's trimmed message beside their avatar, and hides itself when the
 * message is null or empty; tapping the avatar opens it in the image viewer.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewConsultantSendWordBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout

class ConsultantSendWordView(context: Context, attributeSet: AttributeSet? = null) :
    QMUILinearLayout(context, attributeSet) {
    private val binding: ConsultViewConsultantSendWordBinding
    init {
        // Attached to this layout at inflation, so the row's views are its children.
        binding = ConsultViewConsultantSendWordBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setWord(word: String?, avatar: String?) {
        // A message of only spaces is not empty, so the row is shown with blank text after trim.
        if (word.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            binding.ivConsultantAvatarSendWord.loadImage(
                JDNetwork.getImageURL(avatar),
                placeholder = R.drawable.default_avatar
            )
            binding.tvSendWord.text = word.trim()
            binding.ivConsultantAvatarSendWord.onClick {
                // Receives the raw avatar value, not the URL built by getImageURL for the image
                // load.
                JDNetImageViewActivity.startForUrl(context, avatar)
            }
        }
    }
}
