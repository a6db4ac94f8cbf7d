/*
 * Shows an assessment bundle: a title with an optional free tag, an icon loaded from data.icon and
 * a section count. The plan card creates it for type "2" plans. The title is built as one
 * spannable, in the same way as the course card, so the tag and the name wrap together.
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

// 咨询师空间（新）- 我的方案 - 详情卡片 - 评估工具卡片 - 量表卡片
class JDIntakePlanDetailOnlineTestView(
    context: Context,
    attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.intake_plan_item_detail_online_test, this)
    }

    fun setData(confirm: Boolean, data: JDIntakePlanData.Plan.Bag) {

        // A new builder is made on each call, so rebinding replaces the text instead of adding to
        // it.
        findViewById<AppCompatTextView>(R.id.tvTestName).text = SpannableStringBuilder().apply {

            val builder = this

            // tag: free
            if (data.isShowTag) {
                // The one-character string exists only so the ImageSpan has a range to draw the
                // tag drawable over; the space appended after it separates the tag from the name.
                SpannableString("A").apply {
                    setSpan(ImageSpan(context, R.drawable.intake_plan_free), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.also {
                    builder.append(it)
                    builder.append(" ")
                }
            }

            // title
            if (data.journeyName != null) {
                // A null journeyName leaves only the tag, or empty text when isShowTag is false.
                builder.append(data.journeyName)
            }

        }


        // The icon URL goes through JDNetwork.getImageURL, with the default test drawable as the
        // placeholder.
        findViewById<QMUIRadiusImageView2>(R.id.ivTestIcon)
            .setImageURL(JDNetwork.getImageURL(data.icon), placeholder = R.drawable.intake_plan_test_default)

        // The count is placed directly before the unit suffix; for example, a count of 5 gives
        // "5节".
        findViewById<AppCompatTextView>(R.id.tvTestSectionCount).text = "${data.count}节"
    }

}
