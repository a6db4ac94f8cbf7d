/*
 * Shows one journey summary step: an image that opens full-screen when tapped, and a single button
 * that submits a fixed answer. setData loads the image with a placeholder matched to the current
 * skin and sets the button label. The button handler sends the answer through vm.saveAnswer. The
 * onPost flag blocks repeat submissions until the failure callback clears it.
 */
package com.valneno.module.consult.journey.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.module.consult.journey.content.bean.JDJourneyContentAnswerEntity
import com.valneno.module.consult.journey.content.bean.JDJourneyContentEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewJourneyContentSummaryBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.QSToastUtil

internal class JDJourneySummaryView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : IJourneyContent(context, attributeSet) {
    private val binding = ConsultViewJourneyContentSummaryBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        binding.btnNext.onClick { onClickBtn() }
        // Tapping the image does nothing while mEntity or its imgUrl is null.
        binding.ivImageSummary.onClick {
            mEntity?.imgUrl?.let {
                JDNetImageViewActivity.startForUrl(context, JDNetwork.getImageURL(it))
            }
        }
    }

    /** 设置数据 */
    override fun setData(entity: JDJourneyContentEntity) {
        super.setData(entity)
        // A dark skin gets the dark placeholder drawable, and any other skin gets the light one.
        val placeholder = if (QSSkinManager.isDarkSkin(context)) {
            R.drawable.jd_schedule_journey_summary_placeholder_dark
        } else {
            R.drawable.jd_schedule_journey_summary_placeholder_light
        }
        binding.ivImageSummary.let {
            it.loadImage(
                url = JDNetwork.getImageURL(entity.imgUrl),
                placeholder = placeholder
            )
        }
        // A null or empty buttonName list falls back to "确认". Otherwise the first entry's value
        // becomes the label, which onNeedToNext receives later.
        if (entity.buttonName.isNullOrEmpty()) {
            binding.btnNext.text = "确认"
        } else {
            binding.btnNext.text = entity.buttonName[0].value
        }
    }

    private fun onClickBtn() {
        // After a successful save, onPost stays true, so further taps are ignored.
        if (onPost) return
        onPost = true
        // The answer is always the same: two null fields and "1".
        val answerEntity = JDJourneyContentAnswerEntity(
            null,
            null,
            "1"
        )
        // The second argument is true when the entity already holds a non-empty anwser.
        vm?.saveAnswer(
                listOf(answerEntity),
                !mEntity?.anwser.isNullOrEmpty(),
                mEntity?.contentType,
                mEntity?.contentId,
                mEntity?.stepId,
                mEntity?.mapId,
                mEntity?.journeyId,
                {
                    // On success, the step advances with the button's current label.
                    onNeedToNext(binding.btnNext.text.toString())
                },
                {
                    // On failure, the error message is shown and onPost is cleared so the user can
                    // retry.
                    QSToastUtil.show(it?.message)
                    onPost = false
                }
            )

    }
}
