/*
 * Renders one free-text question in a question list. It fills the question header and bottom bar
 * from a QuestionAnswerVo, restores any earlier answer and keeps a live character count against
 * the word limit. Each edit writes the text back into the data object and reruns the limit check.
 * That check recolours the counter and sets the next button to enabled, disabled with a warning
 * toast, or hidden.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRmdInputBinding
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantRmdAQInputView(context: Context, attributeSet: AttributeSet? = null) :
    IAQView(context, attributeSet) {

    private val binding = ConsultViewRmdInputBinding.inflate(LayoutInflater.from(context), this)

    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        binding.questionView
            .setQuestionNum(position + 1, total)
            .setQuestionText(data.question)
            .setQuestionTips(data.questionTips)
            .setQuestionHint(if (data.required == 1) "必填" else "选填", 2)
        if (!data.inputText.isNullOrEmpty()) {
            binding.etInput.setText(data.inputText)
            // Moves the cursor to the end of the restored answer.
            binding.etInput.setSelection(data.inputText?.length ?: 0)
        }
        if (!data.placeholder.isNullOrEmpty()) {
            binding.etInput.hint = data.placeholder
        }
        // With no wordLimit the counter reads "/300", which matches the default used in
        // setSizeHintStatus.
        binding.tvTotalSizeHint.text = "/" + (data.wordLimit ?: 300)
        binding.bottomView.setHeartwarmingTips(
            data.heartwarmingTips,
            data.picture
        )
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setSizeHintStatus()
                // Keeps the current text on the data object that was passed in, so the answer is
                // held outside this view.
                data.inputText = binding.etInput.text.toString()
            }
        })
        binding.bottomView.judgeNextBtnText(mPosition < mTotal - 1)
            .setPreBtnShow(position != 0)
        // Runs once at the start so that a restored answer gets its count and button state before
        // any edit.
        setSizeHintStatus()
    }

    private fun setSizeHintStatus() {
        val sizeInput = binding.etInput.length()
        val sizeAllow = mData?.wordLimit ?: 300
        binding.tvInputSizeHint.text = sizeInput.toString()
        // With the default limit of 300, a 300-character answer still passes. At 301 characters
        // the count turns red and next is disabled. The limit toast then appears after every edit
        // and every tap on next.
        if (sizeInput <= sizeAllow) {
            binding.tvInputSizeHint.setTextColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_consultant_small_hint
                )
            )
            binding.tvInputSizeHint.skin {
                textColor(R.attr.jd_skin_consultant_small_hint)
            }
            binding.bottomView.setNextBtnEnable(true)
            binding.bottomView.setNextBtnClick(onNext ?: {})
        } else {
            binding.tvInputSizeHint.setTextColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_consultant_btn_red
                )
            )
            binding.tvInputSizeHint.skin {
                textColor(R.attr.jd_skin_consultant_btn_red)
            }
            QSToastUtil.show("字数需要控制在" + sizeAllow + "字以内哦")
            binding.bottomView.setNextBtnEnable(false)
            binding.bottomView.setNextBtnClick {
                QSToastUtil.show("字数需要控制在" + sizeAllow + "字以内哦")
            }
        }

        // A required question hides next while the field is empty, and an optional question always
        // shows it.
        if (mData?.required == 1) {
            binding.bottomView.setNextBtnShow(sizeInput != 0)
        } else {
            binding.bottomView.setNextBtnShow(true)
        }
    }

    override fun getBottomView(): JDConsultantAQBottomView {
        return binding.bottomView
    }

}
