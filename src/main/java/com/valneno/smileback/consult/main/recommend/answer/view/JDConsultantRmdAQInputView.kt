/*
 * A free-text answer page for one question: the layout is inflated once, and each onNewData call
 * fills the question header, restores the saved answer, sets the hint and word limit, and attaches
 * a TextWatcher that copies typed text back into the QuestionAnswerVo. After every edit, and once
 * at bind time, setSizeHintStatus recolours the character count and sets the next button's state
 * and click action. The previous watcher is removed on each bind, so only the current question's
 * data is written.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantRmdAQInputView(
    context: Context,
    attributeSet: AttributeSet? = null
) : IAQView(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_rmd_input, this)
    }

    private var inputWatcher: TextWatcher? = null

    override fun getBottomView(): JDConsultantAQBottomView =
        findViewById(R.id.bottomView)

    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        findViewById<JDConsultantAQTopView>(R.id.questionView)
            .setQuestionNum(position + 1, total)
            .setQuestionText(data.question)
            .setQuestionTips(data.questionTips)
            .setQuestionHint(
                when (data.required) {
                    // A required value of 1 shows the required label; any other value, including
                    // null, shows the optional one.
                    1 -> "必填"
                    else -> "选填"
                },
                2
            )

        // The old watcher is detached before setText so restoring this question's text doesn't
        // fire it and overwrite the previous question's answer.
        inputWatcher?.let { findViewById<AppCompatEditText>(R.id.etInput).removeTextChangedListener(it) }

        if (!data.inputText.isNullOrEmpty()){
            findViewById<AppCompatEditText>(R.id.etInput).setText(data.inputText)
            // Puts the cursor after the restored text, e.g. a saved "abc" gives selection 3.
            findViewById<AppCompatEditText>(R.id.etInput).setSelection(data.inputText?.length ?: 0)
        }

        if (data.placeholder?.isNotEmpty() == true) {
            findViewById<AppCompatEditText>(R.id.etInput).hint = data.placeholder
        }
        // With no wordLimit the counter reads "/300", matching the fallback in setSizeHintStatus.
        findViewById<AppCompatTextView>(R.id.tvTotalSizeHint).text = "/${data.wordLimit ?: 300}"

        findViewById<JDConsultantAQBottomView>(R.id.bottomView).setHeartwarmingTips(
            data.heartwarmingTips,
            data.picture
        )

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Storing the text on each change keeps the answer when the user moves to another
            // question and back.
            override fun afterTextChanged(p0: Editable?) {
                setSizeHintStatus()
                data.inputText = findViewById<AppCompatEditText>(R.id.etInput).text.toString()
            }
        }
        inputWatcher = watcher
        findViewById<AppCompatEditText>(R.id.etInput).addTextChangedListener(watcher)

        // For total 5, positions 0 to 3 pass true and position 4 passes false; the previous button
        // is hidden only on the first question.
        findViewById<JDConsultantAQBottomView>(R.id.bottomView)
            .judgeNextBtnText(mPosition < (mTotal - 1))
            .setPreBtnShow(position != 0)

        // Runs once so the counter and button match the restored text before any edit.
        setSizeHintStatus()

    }

    private fun setSizeHintStatus() {
        val textLength = findViewById<AppCompatEditText>(R.id.etInput).length()
        val wordLimit = mData?.wordLimit ?: 300
        findViewById<AppCompatTextView>(R.id.tvInputSizeHint).text = textLength.toString()
        // Reaching the limit exactly is allowed: 300 characters with limit 300 passes, 301 does
        // not.
        if (textLength <= wordLimit) {
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).setTextColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_consultant_small_hint
                )
            )
            // Registering the attribute with the QMUI skin lets the colour be reapplied when the
            // skin changes.
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).skin {
                textColor(R.attr.jd_skin_consultant_small_hint)
            }
            findViewById<JDConsultantAQBottomView>(R.id.bottomView).setNextBtnEnable(true)
            // A null onNext becomes an empty action.
            findViewById<JDConsultantAQBottomView>(R.id.bottomView).setNextBtnClick(onNext ?: {})
        } else {
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).setTextColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_consultant_btn_red
                )
            )
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).skin {
                textColor(R.attr.jd_skin_consultant_btn_red)
            }
            // The toast repeats on every edit while the text stays over the limit.
            UIUtils.makeToast(context, "字数需要控制在${wordLimit}字以内哦")
            findViewById<JDConsultantAQBottomView>(R.id.bottomView).setNextBtnEnable(false)
            findViewById<JDConsultantAQBottomView>(R.id.bottomView).setNextBtnClick {
                UIUtils.makeToast(context, "字数需要控制在${wordLimit}字以内哦")
            }
        }

        // A required question hides the next button while the input is empty; an optional one
        // always shows it.
        if (mData?.required == 1) {
            findViewById<JDConsultantAQBottomView>(R.id.bottomView).setNextBtnShow(textLength != 0)
        } else {
            findViewById<JDConsultantAQBottomView>(R.id.bottomView).setNextBtnShow(true)
        }

    }


}
