/*
 * Binds the introduction row: the introduction text, with its first line indented, and the
 * expert's avatar; no per-holder setup is needed.
 */
package com.valneno.module.consult.detail.online.adapter

import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailIntroductionItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage

class JDOnlineExpertIntroductionDelegate(
    private val adapter: JDConsultOnlineExpertDetailAdapter
) : BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailIntroductionItemBinding>() {

    override fun getItemType(): String = "introduction"

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailIntroductionItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // The leading space gives the span a one-character range at index 0, so the span still
        // applies when introduction is null and only the space remains.
        val spb = SpannableStringBuilder(" ")
        spb.append(data.data.introduction ?: "")
        // Indent the first line of the introduction by 60dp
        spb.setSpan(LeadingMarginSpan.Standard(dp2px(60), 0), 0, 1, 0)
        binding.tvIntroduction.text = spb
        binding.ivAvatar.loadImage(data.data.thumbUrl)
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailIntroductionItemBinding
    ) {

    }

}
