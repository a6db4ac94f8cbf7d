/*
 * Holds at most one matched-expert recommendation card for the AI bottom strip. setNewData records
 * the tall or short mode and submits the card as a one-element list. Binding then fills the tall
 * or short sub-layout with the title, the subtitle and up to three consultant avatars. A click
 * reports the card id through two tracking calls and routes to the card's pushUrl.
 */
package com.valneno.module.consult.center.ai.view.card

import android.widget.ImageView

import androidx.core.view.isVisible

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.ai.model.JDConsultMainAiRecommendCard
import com.valneno.smileback.databinding.JdConsultMainAiViewRecommendBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

/**
 * 匹配专家
 */
class JDConsultAiMatchExpertAdapter : BaseSingleTypeAdapter<JDConsultMainAiRecommendCard, JdConsultMainAiViewRecommendBinding>() {

    private var highScheduleCard: Boolean = false
    var trackHelper: JDConsultTrackHelper? = null

    fun setNewData(highScheduleCard: Boolean, data: JDConsultMainAiRecommendCard?) {
        // Set before the list is submitted, so binds from the new list read the current mode.
        this.highScheduleCard = highScheduleCard

        if (data == null) {
            submitList(null)
        } else {
            submitList(listOf(data))
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultMainAiViewRecommendBinding
    ) {
        bindClick(holder) { view, data, position ->
            trackHelper?.trackButtonClick("counselor_recommendation") {
                // The card id is reported under the "status" key.
                put("status", data.id)
            }
            trackHelper?.trackSelfActionClick(view, data.id, data.pushUrl,"counselor_recommendation")

            QSRouters.build(view.context).navigation(data.pushUrl)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultMainAiViewRecommendBinding,
        data: JDConsultMainAiRecommendCard,
        position: Int
    ) {
        if (highScheduleCard) {
            binding.layoutHigh.isVisible = true
            binding.layoutShort.isVisible = false

            binding.titleView.text = data.title
            binding.textView.text = data.subTitle

            val consultants = data.consultants
            // getOrNull returns null past the end of the list. With two consultants the third
            // image is hidden, and a null list hides all three.
            showImage(binding.image1View, consultants?.getOrNull(0)?.thumbUrl)
            showImage(binding.image2View, consultants?.getOrNull(1)?.thumbUrl)
            showImage(binding.image3View, consultants?.getOrNull(2)?.thumbUrl)
        } else {
            binding.layoutHigh.isVisible = false
            binding.layoutShort.isVisible = true

            binding.tvTitle.text = data.title
            binding.tvDesc.text = data.subTitle

            val consultants = data.consultants
            // The short layout shows avatars only when consultants exist and the category equals
            // this exact string. Otherwise the generic icon shows instead.
            if (consultants.isNullOrEmpty() || data.category != "匹配后的咨询师推荐") {
                binding.ivIcon.isVisible = true
                binding.layoutShortAvatar.isVisible = false
            } else {
                binding.ivIcon.isVisible = false
                binding.layoutShortAvatar.isVisible = true

                showImage(binding.image1Short, consultants.getOrNull(0)?.thumbUrl)
                showImage(binding.image2Short, consultants.getOrNull(1)?.thumbUrl)
                showImage(binding.image3Short, consultants.getOrNull(2)?.thumbUrl)
            }
        }
    }

    /**
     * Every call sets visibility, so a recycled holder never keeps showing an avatar from an
     * earlier card when the new URL is null or blank.
     */
    private fun showImage(imageView: ImageView, url: String?) {
        if (url.isNullOrBlank()) {
            imageView.isVisible = false
        } else {
            imageView.loadImage(url)
            imageView.isVisible = true
        }
    }
}
