/*
 * Shows text content with a row of reply buttons and posts a fixed answer when a button is tapped.
 * setData renders the HTML content and rebuilds the buttons from entity.buttonName, or a single
 * default button, and every button routes to onClickBtn. onClickBtn uses the inherited onPost flag
 * as a one-shot guard and calls vm.saveAnswer with the entity's ids. On success it calls
 * onNeedToNext with the tapped name; on failure it shows the error as a toast and clears the guard
 * so the user can retry.
 */
package com.valneno.module.consult.journey.content.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valneno.module.consult.journey.content.bean.JDJourneyContentAnswerEntity
import com.valneno.module.consult.journey.content.bean.JDJourneyContentEntity
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.ConsultViewJourneyContentChatTextBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

class JDJourneyChatTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : IJourneyContent(context, attributeSet) {
    private val binding = ConsultViewJourneyContentChatTextBinding.inflate(LayoutInflater.from(context), this)

    override fun setData(entity: JDJourneyContentEntity) {
        super.setData(entity)
        binding.tvContent.text = HtmlUtil.sampleFormatHtml(entity.content)?.trim()
        // Clearing first keeps repeated setData calls from stacking buttons left from earlier
        // entities.
        binding.flChatBtns.removeAllViews()
        if (!entity.buttonName.isNullOrEmpty()) {
            for (button in entity.buttonName) {
                val buttonName = button.value
                createBtnView(buttonName).apply {
                    onClick {
                        onClickBtn(buttonName)
                    }
                    binding.flChatBtns.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        } else {
            // With no configured buttons, one default button is shown; unlike the configured ones,
            // its height is fixed at 44dp.
            createBtnView("确定").apply {
                onClick {
                    onClickBtn("确定")
                }
                binding.flChatBtns.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 44.dp2px()))
            }
        }
    }

    private fun createBtnView(text: String?): QMUIAlphaTextView {
        return QMUIAlphaTextView(context).apply {
            includeFontPadding = false
            val paddingHeight = 14.dp2px()
            val paddingWidth = 24.dp2px()
            setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight)
            gravity = Gravity.CENTER
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setBackgroundResource(R.drawable.bg_journey_chat_btn)
            setTextColor(ContextCompat.getColor(context, R.color.jd_skin_journey_content_chat_btn_text))
            this.text = text
        }
    }

    private fun onClickBtn(clickBtnName: String?) {
        // The first tap sets the flag, so further taps are ignored until the request fails or
        // setData resets it.
        if (onPost) return
        onPost = true
        //发送答案
        val answer = JDJourneyContentAnswerEntity(
            value = "1"
        )
        // The second argument is true only when the entity already has a non-empty anwser; it is
        // false when that is null or empty.
        vm?.saveAnswer(
            listOf(answer),
            mEntity?.anwser?.isNotEmpty() == true,
            mEntity?.contentType,
            mEntity?.contentId,
            mEntity?.stepId,
            mEntity?.mapId,
            mEntity?.journeyId,
            {
                onNeedToNext(clickBtnName)
            },
            {
                QSToastUtil.show(it?.message)
                // Re-enables the buttons so the same answer can be sent again.
                onPost = false
            })
    }
}
