/*
 * Inflates a layout into a QMUI constraint layout and exposes chainable setters that fill in the
 * question text and a hint label from that layout. An empty hint hides and clears the label. Any
 * other hint shows the label and colors it from skin attributes.
 */
package com.valneno.module.course.test.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.valneno.smileback.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import kotlinx.android.synthetic.main.jd_course_qa_test_top_view.view.*

/**
 * 问题，答案
 */
class JDCourseQATestTopView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    init {
        // Passing this as the root attaches the inflated children here, so the synthetic
        // references tvAnswer2 and questionViewHint resolve only after this line has run.
        LayoutInflater.from(context).inflate(R.layout.jd_course_qa_test_top_view, this)
    }

    /**
     * 设置数据
     */
    fun setQuestionText(question: String?): JDCourseQATestTopView {
        tvAnswer2.text = question
        return this
    }

    /**
     * 提示文案
     */
    fun setQuestionHint(
        hint: String?,
        type: Int = 1
    ): JDCourseQATestTopView {
        if (hint.isNullOrEmpty()) {
            questionViewHint.visibility = View.GONE
            questionViewHint.text = null
        } else {
            questionViewHint.visibility = View.VISIBLE
            questionViewHint.text = hint
            // The colors are applied now for the current skin, and the skin block below registers
            // the same attributes so QMUI can apply them again when the skin changes.
            questionViewHint.setBackgroundColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_course_type
                )
            )
            questionViewHint.setTextColor(
                QMUIResHelper.getAttrColor(
                    context,
                    R.attr.jd_skin_course_main_bg
                )
            )
            questionViewHint.skin {
                background(R.attr.jd_skin_course_type)
                textColor(R.attr.jd_skin_course_main_bg)
            }
        }
        return this
    }

    fun setQuestionNum(num: Int, total: Int): JDCourseQATestTopView {
        return this
    }


}
