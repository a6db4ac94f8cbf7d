/*
 * Shows a course as a small card: an image loaded from data.image and a title line that may begin
 * with an inline free-tag drawable. setData builds the title as a single spannable, so the tag and
 * the text wrap together in one text view.
 */
package com.valneno.module.consult.intake.plan.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

// 咨询师空间（新）- 我的方案 - 详情卡片 - 指定课程卡片 - 笔记卡片
class JDIntakePlanDetailMediaView(
    context: Context,
    attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {

    init {
        // The layout's children attach directly to this view; they reuse the ids ivTestIcon and
        // tvTestName.
        LayoutInflater.from(context).inflate(R.layout.intake_plan_item_detail_media, this)
    }

    fun setData(data: JDIntakePlanData.Plan.Course) {

        findViewById<QMUIRadiusImageView2>(R.id.ivTestIcon)
            .setImageURL(JDNetwork.getImageURL(data.image), placeholder = R.drawable.intake_plan_media)

        // A new builder is made on each call and replaces the whole text, so rebinding never adds
        // a second tag.
        findViewById<AppCompatTextView>(R.id.tvTestName).text = SpannableStringBuilder().apply {

            val builder = this

            // tag: free
            if (data.isShowTag) {
                // The single character only gives the ImageSpan a range to cover, and the drawable
                // is drawn in its place. The space appended after it separates the tag from the
                // title.
                SpannableString("A").apply {
                    setSpan(ImageSpan(context, R.drawable.intake_plan_free), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.also {
                    builder.append(it)
                    builder.append(" ")
                }
            }

            // title
            if (data.title != null) {
                // A null title leaves only the tag, or empty text when isShowTag is false.
                builder.append(data.title)
            }

        }
    }

}
