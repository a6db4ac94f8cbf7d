/*
 * Builds a question header by inflating consult_view_rmd_aq_top into this layout and filling it
 * through chainable setters that each return the view itself. The question text lives in
 * tvAnswer2. setQuestionTips reads whatever text is already there and appends a clickable icon, so
 * it must be called after setQuestionText. The hint label gets skin-aware colours, or is hidden
 * when empty.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.qmuiteam.qmui.util.QMUIResHelper

@SuppressLint("ViewConstructor")
class JDConsultantAQTopView(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    init {
        // The inflated children are attached directly to this layout, so every findViewById below
        // finds them here.
        LayoutInflater.from(context).inflate(R.layout.consult_view_rmd_aq_top,this)
    }

    fun setQuestionText(question: String?): JDConsultantAQTopView = apply {
        findViewById<AppCompatTextView>(R.id.tvAnswer2).text = question
    }

    /**
     * Null or empty tips leave the text untouched. For the question "Why?" (length 4), s is "Why?
     * " (length 6), and both spans cover index 4 to 5, which is the first added space.
     */
    fun setQuestionTips(questionTips: String?): JDConsultantAQTopView = apply {
        if (!questionTips.isNullOrEmpty()) {
            val s = "${this.findViewById<AppCompatTextView>(R.id.tvAnswer2).text}  "
            val builder = SpannableStringBuilder(s)
            // spannable style
            QMUIResHelper.getAttrDrawable(context, R.attr.jd_skin_consultant_recommend_info)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }.let {
                QMUIAlignMiddleImageSpan(it, -100).also { span ->
                    span.setSkinSupportWithTintColor(findViewById<AppCompatTextView>(R.id.tvAnswer2),R.attr.jd_skin_consultant_filter_group_hint)
                }
            }.let { builder.setSpan(it, s.length - 2, s.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE) }
            // spannable click
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = showInfoSheet(context,questionTips)
            }, s.length - 2, s.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // reset
            findViewById<AppCompatTextView>(R.id.tvAnswer2).text = builder
            // Without LinkMovementMethod, the ClickableSpan would never receive taps.
            findViewById<AppCompatTextView>(R.id.tvAnswer2).movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A null or empty hint sets the label to GONE and clears its text, so no stale hint stays
     * visible.
     */
    fun setQuestionHint(hint: String?,type: Int = 1): JDConsultantAQTopView = apply {
        if (!hint.isNullOrEmpty()) {
            findViewById<QMUIAlphaTextView>(R.id.questionViewHint).visibility = View.VISIBLE
            findViewById<QMUIAlphaTextView>(R.id.questionViewHint).text = hint
                    // The colours are applied now and are also registered through skin below, so
                    // they are reapplied when the skin changes.
                    findViewById<QMUIAlphaTextView>(R.id.questionViewHint).setBackgroundColor(
                            QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_recommend_aq_question_tag_bg2))
                    findViewById<QMUIAlphaTextView>(R.id.questionViewHint).setTextColor(
                            QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_recommend_aq_question_tag_text))
                findViewById<QMUIAlphaTextView>(R.id.questionViewHint).skin {
                    background(R.attr.jd_skin_consultant_recommend_aq_question_tag_bg2)
                    textColor(R.attr.jd_skin_consultant_recommend_aq_question_tag_text)
                }
        } else {
            findViewById<QMUIAlphaTextView>(R.id.questionViewHint).visibility = View.GONE
            findViewById<QMUIAlphaTextView>(R.id.questionViewHint).text = null
        }
    }

    fun setQuestionNum(num: Int,total: Int): JDConsultantAQTopView = apply {

    }

    /**
     * The sheet opens only when there is a context and the text is non-empty. Otherwise the tap
     * does nothing.
     */
    private fun showInfoSheet(context: Context?, info: String?) {
        if (context != null && !info.isNullOrEmpty()) {
            JDConsultantRmdAQInfoSheet(context, info).show()
        }
    }

}
