/*
 * Binds the "send word" section: it loads the consultant's avatar, falling back to the default
 * avatar drawable, and shows the consultant's message to visitors with surrounding whitespace
 * trimmed. Tapping the avatar opens it in the full-screen image viewer.
 */
package com.valneno.module.consult.detail.platform.adapter

import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailSendWordItemBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

class JDPlatformExpertSendWordDelegate(
    private val adapter: JDConsultPlatformExpertDetailAdapter
) : BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailSendWordItemBinding>() {

    override fun getItemType(): String = "send word"

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailSendWordItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        binding.ivConsultantAvatarSendWord.loadImage(
            JDNetwork.getImageURL(data.data.avatarUrl),
            placeholder = R.drawable.default_avatar
        )

        // Trimming drops leading and trailing blank space and line breaks from the message; a null
        // message stays null.
        binding.tvSendWord.text = data.data.toVisitorSentence?.trim()

        binding.ivConsultantAvatarSendWord.onClick {
            // The viewer gets the raw avatarUrl, not the value passed through
            // JDNetwork.getImageURL that the thumbnail above uses.
            JDNetImageViewActivity.startForUrl(binding.root.context, data.data.avatarUrl)
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailSendWordItemBinding
    ) {

    }
}
