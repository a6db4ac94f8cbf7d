/*
 * Renders the header of a recommendation result, which has three parts: a greeting line with an
 * icon before the signed-in user's name; a first plan with a title, a description, a list of rows
 * and a button; and a second plan built from tips joined by fixed-width gaps. All content arrives
 * through setData, which rebuilds every part from its arguments on each call. It can therefore be
 * called again with new data without leaving stale content behind. The button's click is forwarded
 * to the handler passed in.
 */
package com.valneno.module.consult.recommend.main.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valneno.module.consult.recommend.main.model.EvaluateAdVo
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRecommendResultHeaderBBinding
import com.valneno.smileback.databinding.ViewConsultRmdPlanADescBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.span.QMUIBlockSpaceSpan
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDConsultantRecommendIResultHeaderViewB constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout, with no extra wrapper.
     */
    private val binding = ConsultViewRecommendResultHeaderBBinding.inflate(LayoutInflater.from(context), this)

    fun setData(vo: EvaluateAdVo, recommendTips:List<String>?, onClickBtn: (view: View) -> Unit) {
        val spannableStringBuilder = SpannableStringBuilder()
        val consultRmdIconHi = ContextCompat.getDrawable(context, R.drawable.consult_rmd_icon_hi)
        // Bounds must be set before a span can draw the drawable. If the resource lookup returns
        // null, this step is skipped and the null is passed on to the span.
        consultRmdIconHi?.setBounds(0, 0, consultRmdIconHi.intrinsicWidth, consultRmdIconHi.intrinsicHeight)
        val mCustomImageSpan = QMUIMarginImageSpan(
            consultRmdIconHi,
            -100,
            0, 6.dp2px()
        )
        // The leading space is a placeholder that the image span over index 0..1 draws as the
        // icon. With no user or no name, the line is just the icon followed by the fixed sentence.
        spannableStringBuilder.append(" ").append(JDUserHelper.get.user()?.name ?: "")
            .append("，根据你的选择为你推荐以下两个方案：")

        spannableStringBuilder.setSpan(
            mCustomImageSpan,
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.nickNameHello.text = spannableStringBuilder

        binding.planAContentTitle.text = vo.title
        binding.planAHint.text = vo.desc
        // Rows from a previous call are removed first, so repeated setData calls do not pile up
        // duplicate rows.
        binding.layoutPlanAListDesc.removeAllViews()

        // A null or empty list hides the container entirely instead of leaving an empty block.
        if (vo.stringList.isNullOrEmpty()) {
            binding.layoutPlanAListDesc.visibility = View.GONE
        } else {
            binding.layoutPlanAListDesc.visibility = View.VISIBLE
            vo.stringList?.forEach {
                // The row is inflated without a parent, so its root takes the
                // MATCH_PARENT/WRAP_CONTENT params given in addView below.
                val _binding = ViewConsultRmdPlanADescBinding.inflate(
                    LayoutInflater.from(context)
                )
                _binding.rightText.text = it
                binding.layoutPlanAListDesc.addView(
                    _binding.root,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )
            }
        }


        binding.btnAboutIntakeText.text = vo.buttonText
        // The clicked view is passed straight to the caller's callback.
        binding.btnAboutIntake.onClick {
            onClickBtn.invoke(it)
        }

        // For tips ["a","b","c"] the text becomes "a b c", and each of the two spaces carries a
        // 10dp block space span. The gaps are therefore 10dp wide whatever the font.
        if(!recommendTips.isNullOrEmpty()) {
            val spanText = SpannableStringBuilder()
            recommendTips.forEachIndexed { index, s ->
                if(index == 0) {
                    spanText.append(s)
                }
                else {
                    spanText.append(" ")
                    val length = spanText.length
                    // The span covers only the single space just appended, from length - 1 to
                    // length.
                    spanText.setSpan(QMUIBlockSpaceSpan(QMUIDisplayHelper.dp2px(context, 10)), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanText.append(s)
                }
            }

            binding.planBContent.text = spanText
        }
        else {
            // Clearing the text keeps tips from an earlier call from staying on screen.
            binding.planBContent.text = null
        }
    }
}
