/*
 * Shows a consult question in a skinned header: the question text, an optional tappable info icon
 * after it that opens a tips bottom sheet, and an optional hint label. The setters return the view
 * so calls can be chained. setQuestionTips builds on whatever text is already shown, so it must
 * run after setQuestionText; a later setQuestionText call replaces the icon.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRmdAqTopBinding
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantAQTopView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this view.
     */
    private val binding: ConsultViewRmdAqTopBinding =
        ConsultViewRmdAqTopBinding.inflate(LayoutInflater.from(context), this)

    fun setQuestionText(question: String?): JDConsultantAQTopView {
        binding.tvAnswer2.text = question
        return this
    }

    fun setQuestionTips(questionTips: String?): JDConsultantAQTopView {
        // A null or empty tip leaves the text as it is, with no icon or click handling.
        if (!questionTips.isNullOrEmpty()) {
            // Two spaces are appended, and the icon span covers only the first one. For example,
            // "Why?" becomes "Why?  " with length 6, so the span covers index 4 to 5 and the last
            // space stays as a gap.
            val preString = binding.tvAnswer2.text.toString() + "  "
            val ssbuilder = SpannableStringBuilder(preString)
            val drawable = QMUIResHelper.getAttrDrawable(context, R.attr.jd_skin_consultant_recommend_info)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = QMUIAlignMiddleImageSpan(drawable, -100)
            // The icon tint is tied to the skin, so it follows skin changes.
            imageSpan.setSkinSupportWithTintColor(binding.tvAnswer2, R.attr.jd_skin_consultant_filter_group_hint)

            ssbuilder.setSpan(imageSpan, preString.length - 2, preString.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // This click span covers the same range as the icon, so tapping the icon opens the
            // tips sheet.
            ssbuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showInfoSheet(context, questionTips)
                }
            }, preString.length - 2, preString.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.tvAnswer2.text = ssbuilder
            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
            binding.tvAnswer2.movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    fun setQuestionHint(hint: String?, type: Int = 1): JDConsultantAQTopView {

        if (!hint.isNullOrEmpty()) {
            binding.questionViewHint.visibility = VISIBLE
            binding.questionViewHint.text = hint
            // The colors are applied now, and the skin block below reapplies them when the skin
            // changes.
            binding.questionViewHint.setBackgroundColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_consultant_recommend_aq_question_tag_bg2
                )
            )
            binding.questionViewHint.setTextColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_consultant_recommend_aq_question_tag_text
                )
            )
            binding.questionViewHint.skin {
                background(R.attr.jd_skin_consultant_recommend_aq_question_tag_bg2)
                textColor(R.attr.jd_skin_consultant_recommend_aq_question_tag_text)
            }

        } else {
            // Clearing the text means an old hint does not remain once the view is hidden.
            binding.questionViewHint.visibility = GONE
            binding.questionViewHint.text = null
        }
        return this
    }

    fun setQuestionNum(num: Int, total: Int): JDConsultantAQTopView {
        return this
    }

    private fun showInfoSheet(context: Context?, info: String?) {
        // This repeats the non-empty check because it guards every caller, not just
        // setQuestionTips.
        if (context != null && !info.isNullOrEmpty()) {
            val sheet = JDConsultantRmdAQInfoSheet(context, info)
            sheet.show()
        }
    }
}
