/*
 * Renders the header above the post-purchase homework list from one JDCourseBuyAfterHomeworkData:
 * a diploma badge, finished and total homework counts, an excellent-work count and two rows of
 * styled text tags. The caller passes data to setData, which fills text and toggles visibility on
 * views of the inflated binding. setTagText rebuilds a QMUIFloatLayout's children from a list of
 * styled text entries. Number fonts are loaded once per instance and reused on every setData call.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.Utils
import com.valneno.module.course.detail.bean.JDCourseBuyAfterHomeworkData
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.databinding.JdCourseBuyAfterHomeworkListHeaderViewBinding
import com.open.qskit.skin.view.QSSkinTextView
import com.qmuiteam.qmui.widget.QMUIFloatLayout

class JDCourseBuyAfterHomeworkListHeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Typefaces are read from the application's assets, not from this view's context, and are
     * created once per header instance and shared by all count labels.
     */
    private val numberBoldFont =
        Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")
    private val numberFont = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN.ttf")
    /**
     * Inflating with this as parent attaches the layout's views directly under this
     * ConstraintLayout, so binding.root is not added separately.
     */
    private val binding = JdCourseBuyAfterHomeworkListHeaderViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun setData(data: JDCourseBuyAfterHomeworkData) {
        // A null cert_status or has_diploma gives false here, which hides the badge.
        binding.imgDiploma.isVisible = data.cert_status?.has_diploma == true

        // When homework_info is null, the count views keep whatever text and visibility they had
        // before.
        data.homework_info?.let {
            binding.textFinishNum.text = "${it.finish_count}"
            binding.textFinishNum.typeface = numberBoldFont

            binding.textFinishTotalNum.text = "${it.homework_count}"
            binding.textFinishTotalNum.typeface = numberFont

            // The separator between finished and total counts shows only when both texts just set
            // are non-empty.
            binding.textFinishLine.isVisible =
                binding.textFinishTotalNum.text.isNullOrEmpty().not() && binding.textFinishNum.text.isNullOrEmpty().not()

            // A null or empty nice_count hides the whole excellent block. For example, nice_count
            // "" sets layoutTopExcellent to gone and leaves textExcellentNum untouched.
            if (it.nice_count.isNullOrEmpty().not()) {
                binding.layoutTopExcellent.isVisible = true
                binding.textExcellentNum.text = "${it.nice_count}"
                binding.textExcellentNum.typeface = numberBoldFont
            } else {
                binding.layoutTopExcellent.isVisible = false
            }
        }

        // Each tag row is shown together with its oval marker only when its text list has entries.
        // A null cert_status leaves both rows as they were.
        data.cert_status?.let {
            if (it.diploma_texts.isNullOrEmpty().not()) {
                binding.floatTopFirst.isVisible = true
                binding.firstOval.isVisible = true
                // The !! is backed by the non-empty check just above.
                setTagText(it.diploma_texts!!, binding.floatTopFirst)
            } else {
                binding.floatTopFirst.isVisible = false
                binding.firstOval.isVisible = false
            }

            if (it.excellent_texts.isNullOrEmpty().not()) {
                binding.floatTopSecond.isVisible = true
                binding.secondOval.isVisible = true
                setTagText(it.excellent_texts!!, binding.floatTopSecond)
            } else {
                binding.floatTopSecond.isVisible = false
                binding.secondOval.isVisible = false
            }
        }
    }

    private fun setTagText(
        list: List<JDCourseBaseInfo.JDContentTexts>, floatLayout: QMUIFloatLayout
    ) {
        // Clearing first stops repeated setData calls from stacking duplicate tags.
        floatLayout.removeAllViews()
        list.forEach { textItem ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.jd_course_detail_homework_tab_text_item, null)
            view.findViewById<QSSkinTextView>(R.id.textItem).text = textItem.content
            // Style 1 only switches to bold and keeps the layout's colour. Styles 2 and 3 pass the
            // same colour for both skin arguments. Any other value, including unknown ones, gets
            // two different colours.
            when (textItem.style) {
                1 -> {
                    view.findViewById<QSSkinTextView>(R.id.textItem).typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                }

                2 -> {
                    view.findViewById<QSSkinTextView>(R.id.textItem).setSkinTextColor(
                        Color.parseColor("#B3999999"),
                        Color.parseColor("#B3999999")
                    )
                }

                3 -> {
                    view.findViewById<QSSkinTextView>(R.id.textItem).setSkinTextColor(
                        Color.parseColor("#D6A75C"), Color.parseColor("#D6A75C")
                    )
                }

                else -> {
                    view.findViewById<QSSkinTextView>(R.id.textItem).setSkinTextColor(
                        Color.parseColor("#191919"), Color.parseColor("#FAFAFA")
                    )
                }
            }
            floatLayout.addView(view)
        }
    }

}
