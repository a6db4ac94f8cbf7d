/*
 * Shows a free-text question, lets the user type an answer in an overlay edit box and submits that
 * answer. setData fills in the question, restores any earlier answer into userInput and sets the
 * next-button label. The TextWatcher keeps userInput in step with the field and recolours the
 * commit button, and a keyboard-closed event hides the overlay and redraws the answer summary. The
 * commit and next buttons both go through saveAnswer, which is guarded by onPost and sends
 * userInput to vm. On success it hides the keyboard and calls onNeedToNext with the button label;
 * on failure it shows the error and clears onPost.
 */
package com.valneno.module.consult.journey.content.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.journey.JDJourneyTextDetailActivity
import com.valneno.module.consult.journey.content.bean.JDJourneyContentAnswerEntity
import com.valneno.module.consult.journey.content.bean.JDJourneyContentEntity
import com.valneno.module.consult.journey.content.event.JDJourneyContentKeyboardEvent
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.ConsultViewJourneyContentSubjectiveBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 *主观题
 */
class JDJourneySubjectiveView constructor(context: Context, attributeSet: AttributeSet? = null) :
    IJourneyContent(context, attributeSet) {

    /**
     * Shared answer text read by the summary, the colour checks and saveAnswer; it is null when no
     * answer is saved, and it can become "" after the field is cleared.
     */
    private var userInput: String? = null

    private val rxBux = QSRxBus()

    private val binding =
        ConsultViewJourneyContentSubjectiveBinding.inflate(LayoutInflater.from(context), this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes on every attach. Only events whose isOpen is false do anything: they hide the
        // overlay and refresh the summary.
        rxBux.toObservable<JDJourneyContentKeyboardEvent> {
            if (it.isOpen.not()) {
                onKeyboardHide()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing here ends the subscription made in onAttachedToWindow, so a detached view
        // stops reacting to keyboard events.
        rxBux.dispose()
        super.onDetachedFromWindow()
    }

    init {
        binding.etEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Reads the whole field rather than p0, so userInput always equals the field text,
                // including "" once everything is deleted.
                userInput = binding.etEdit.text?.toString()
                judgeCommitBtnStatus()
            }
        })
        binding.layoutAnswerInfo.onClick {
            // With no answer yet a tap opens the editor straight away; otherwise a sheet offers
            // either viewing the full text or editing it.
            if (userInput.isNullOrEmpty()) {
                showKeyboard()
            } else {
                // On the edit path the keyboard opens 350 ms after the sheet's callback runs.
                JDJourneySubjectiveEditSheet(context = context, onSeeClick = {
                    JDJourneyTextDetailActivity.start(
                        context, userInput
                    )
                }, onEditClick = { postDelayed({ showKeyboard() }, 350L) }).show()
            }
        }
        binding.tvCommit.onClick {
            onClickCommit()
        }
        binding.btnNext.setOnClickListener {
            onClickNext()
        }

        // 消费点击事件
        binding.layoutEditBox.onClick {

        }
    }

    override fun setData(entity: JDJourneyContentEntity) {
        super.setData(entity)
        binding.tvQuestionInfo.text = HtmlUtil.sampleFormatHtml(entity.content)
        // The overlay is hidden on every bind, so a reused view never starts in edit mode.
        binding.layoutEditMask.visibility = View.GONE
        // Only the first answer entry's value is kept; a null or empty anwser list gives null.
        userInput = entity.anwser.let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                it[0].value
            }
        }
        // With no saved answer, the label is the first buttonName value or "确认" as a fallback; a
        // saved answer shows "已完成".
        if (entity.anwser.isNullOrEmpty()) {
            val buttonName = entity.buttonName
            if (buttonName.isNullOrEmpty()) {
                binding.btnNext.text = "确认"
            } else {
                binding.btnNext.text = buttonName[0].value
            }
        } else {
            binding.btnNext.text = "已完成"
        }
        setViewStatus()
        // The next-button colours come only from the answer restored here, because typing
        // recolours just the commit button.
        judgeConfirmBtnStatus()
    }

    private fun showKeyboard() {
        binding.layoutEditMask.visibility = View.VISIBLE
        binding.etEdit.setText(userInput)
        // Puts the cursor at the end of the restored text; a null answer gives position 0.
        binding.etEdit.setSelection(userInput?.length ?: 0)
        binding.etEdit.requestFocus()
        QMUIKeyboardHelper.showKeyboard(binding.etEdit, false)
        // Opening the editor changes the label back from "已完成" to the buttonName label, and
        // onClickNext later passes that label on.
        mEntity?.let { entity ->
            val buttonName = entity.buttonName
            if (buttonName.isNullOrEmpty()) {
                binding.btnNext.text = "确认"
            } else {
                binding.btnNext.text = buttonName[0].value
            }
        }
    }

    private fun onKeyboardHide() {
        // Hiding the overlay waits for the next frame, while the summary is refreshed at once.
        post {
            binding.layoutEditMask.visibility = View.GONE
        }
        setViewStatus()
    }

    private fun setViewStatus() {
        binding.tvUserInput.text = userInput

        // Non-empty input shows the current user's avatar and the answer in place of the hint; ""
        // and null both count as empty here.
        if (userInput.isNullOrEmpty().not()) {
            binding.ivInputHint.visibility = View.GONE
            binding.tvInputHint.visibility = View.GONE
            binding.ivUserInputHint.visibility = View.VISIBLE
            binding.tvUserInput.visibility = View.VISIBLE
            binding.ivUserInputHint.loadImage(
                url = JDNetwork.getImageURL(JDUserHelper.get.user()?.avatar),
                placeholder = R.drawable.default_avatar
            )
        } else {
            binding.ivInputHint.visibility = View.VISIBLE
            binding.tvInputHint.visibility = View.VISIBLE
            binding.ivUserInputHint.visibility = View.GONE
            binding.tvUserInput.visibility = View.GONE
        }
    }

    private fun judgeCommitBtnStatus() {
        // Trimming makes input such as "  " count as empty, so it gets the disabled colour.
        val trim = binding.etEdit.text?.trim()
        if (trim.isNullOrEmpty()) {
            binding.tvCommit.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_journey_commit_disable_light
                )
            )
            // setTextColor applies the light colour at once, and the skin block binds the
            // attribute so a QMUI skin change can swap it.
            binding.tvCommit.skin {
                textColor(R.attr.jd_skin_journey_commit_disable)
            }
        } else {
            binding.tvCommit.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_journey_commit_enable_light
                )
            )
            binding.tvCommit.skin {
                textColor(R.attr.jd_skin_journey_commit_enable)
            }
        }
    }

    private fun judgeConfirmBtnStatus() {
        // Uses the same trim rule as the commit button, but checks userInput rather than the
        // field.
        val trim = userInput?.trim()?.toString()
        if (trim.isNullOrEmpty()) {
            binding.btnNext.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_journey_btn_bg_disable_light
                )
            )
            binding.btnNext.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_journey_btn_text_disable_light
                )
            )
            binding.btnNext.skin {
                background(R.attr.jd_skin_journey_btn_bg_disable)
                textColor(R.attr.jd_skin_journey_btn_text_disable)
            }
        } else {
            binding.btnNext.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_journey_btn_bg_enable_light
                )
            )
            binding.btnNext.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_journey_btn_text_enable_light
                )
            )
            binding.btnNext.skin {
                background(R.attr.jd_skin_journey_btn_bg_enable)
                textColor(R.attr.jd_skin_journey_btn_text_enable)
            }
        }
    }

    private fun onClickNext() {
        // Empty or whitespace-only input is ignored with no message.
        val trim = userInput?.trim()?.toString()
        if (trim.isNullOrEmpty()) {
            return
        }
        // Passes the current label, for example "确认", so onNeedToNext receives whatever text the
        // button shows.
        saveAnswer(binding.btnNext.text.toString())
    }

    private fun onClickCommit() {
        val trim = userInput?.trim()?.toString()
        if (trim.isNullOrEmpty()) {
            return
        }
        // Commit always reports the fixed label "提交", whatever the next button shows.
        saveAnswer("提交")
    }

    private fun saveAnswer(btnName: String) {
        // onPost blocks repeat taps while a save is in flight; only the failure callback here
        // clears it.
        if (onPost) return
        onPost = true
        val answer = JDJourneyContentAnswerEntity(value = userInput)
        // hasAnswer reflects whether the entity had an answer when it was bound, not the current
        // input.
        vm?.saveAnswer(
            content = listOf(answer),
            hasAnswer = mEntity?.anwser.isNullOrEmpty().not(),
            contentType = mEntity?.contentType,
            contentId = mEntity?.contentId,
            stepId = mEntity?.stepId,
            mapId = mEntity?.mapId,
            journeyId = mEntity?.journeyId, {
                // After success the keyboard is hidden first, then onNeedToNext runs 50 ms later.
                QMUIKeyboardHelper.hideKeyboard(binding.etEdit)
                postDelayed({ onNeedToNext(btnName) }, 50)
            }, {
                // On failure the error message is shown and onPost is cleared so the user can try
                // again.
                QSToastUtil.show(it?.message)
                onPost = false
            })
    }
}
