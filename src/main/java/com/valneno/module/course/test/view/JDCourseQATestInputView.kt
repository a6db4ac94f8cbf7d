/*
 * Renders one free-text question of a course Q&A test and keeps its answer in sync with the
 * QuestionAnswerVo it was given. onNewData fills the header, restores any saved text and hint, and
 * attaches a watcher that copies each edit back into the data object. Every edit, and the end of
 * binding, runs setSizeHintStatus. That method compares the text length with the word limit from
 * the inherited mData and drives the counter colour and the bottom bar's next button.
 */
package com.valneno.module.course.test.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.R
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper

/**
 * 输入框
 */
class JDCourseQATestInputView(context: Context, attributeSet: AttributeSet? = null) :
    JDCourseQAView(context, attributeSet) {

    /**
     * Inflating into this view attaches the layout's children, so the findViewById lookups below
     * can resolve them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_qa_test_input_view, this)
    }


    /**
     * position is zero-based, so position 0 of total 5 shows question 1 of 5; required == 1 picks
     * the "必填" label, any other value picks "选填".
     */
    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        findViewById<JDCourseQATestTopView>(R.id.questionView)
            .setQuestionNum(position + 1, total)
            .setQuestionText(data.question)
            .setQuestionHint(if (data.required == 1) "必填" else "选填", 2)

        // Saved text is restored only when non-empty, and the cursor is placed after its last
        // character.
        if (!data.inputText.isNullOrEmpty()) {
            findViewById<AppCompatEditText>(R.id.etInput).setText(data.inputText)

            findViewById<AppCompatEditText>(R.id.etInput).setSelection(data.inputText?.length ?: 0)
        }

        if(!data.placeholder.isNullOrEmpty()) {
            findViewById<AppCompatEditText>(R.id.etInput).hint = data.placeholder
        }

        // When wordLimit is null the suffix falls back to 300, giving "/300".
        findViewById<AppCompatTextView>(R.id.tvTotalSizeHint).text = buildString {
            append("/")
            append(data.wordLimit ?: 300)
        }

        findViewById<AppCompatEditText>(R.id.etInput).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Writing the text back into data keeps the answer on the model object after this
                // view is rebound.
                override fun afterTextChanged(s: Editable?) {
                    setSizeHintStatus()

                    data.inputText = findViewById<AppCompatEditText>(R.id.etInput).text.toString()
                }

            }
        )

        // The previous button is hidden only for the first question.
        findViewById<JDCourseQATestBottomView>(R.id.bottomView)
            .judgeNextBtnText(mPosition < mTotal - 1)
            .setPreBtnShow(position != 0)

        // This first evaluation makes the counter and buttons reflect restored text before any
        // edit.
        setSizeHintStatus()
    }


    /**
     * The character count is checked against mData's wordLimit, or 300 when it is null; 301
     * characters under that default turns the counter red and disables next.
     */
    private fun setSizeHintStatus() {
        val length = findViewById<AppCompatEditText>(R.id.etInput).length()

        val wordLimit = mData?.wordLimit ?: 300
        findViewById<AppCompatTextView>(R.id.tvInputSizeHint).text = length.toString()

        // The bound is inclusive, so 300 of 300 passes; next then forwards to onNext, or to an
        // empty handler when onNext is null.
        if (length <= wordLimit) {
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_small_hint))
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).skin {
                textColor(R.attr.jd_skin_consultant_small_hint)
            }

            findViewById<JDCourseQATestBottomView>(R.id.bottomView)
                .setNextBtnEnable(true)

            findViewById<JDCourseQATestBottomView>(R.id.bottomView)
                .setNextBtnClick(onNext ?: {

                })

        } else {
            // The colour is set directly and also registered with skin, so a later skin change
            // keeps it.
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_btn_red))
            findViewById<AppCompatTextView>(R.id.tvInputSizeHint).skin {
                textColor(R.attr.jd_skin_consultant_btn_red)
            }

            // This toast appears on each evaluation while over the limit, including on every
            // keystroke.
            QSToastUtil.show("字数需要控制在${wordLimit}字以内哦")


            findViewById<JDCourseQATestBottomView>(R.id.bottomView)
                .setNextBtnEnable(false)
            findViewById<JDCourseQATestBottomView>(R.id.bottomView)
                .setNextBtnClick {
                    QSToastUtil.show("字数需要控制在${wordLimit}字以内哦")
                }
        }

        // A required question hides next while the input is empty; an optional one always shows
        // it, separately from the enabled state above.
        if(mData?.required == 1) {
            findViewById<JDCourseQATestBottomView>(R.id.bottomView)
                .setNextBtnShow(length != 0)
        } else {
            findViewById<JDCourseQATestBottomView>(R.id.bottomView)
                .setNextBtnShow(true)

        }
    }

    override fun getBottomView(): JDCourseQATestBottomView? {
        return findViewById<JDCourseQATestBottomView>(R.id.bottomView)
    }
}
