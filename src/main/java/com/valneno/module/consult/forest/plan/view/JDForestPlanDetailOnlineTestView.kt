/*
 * Shows one online test: a title with an optional free tag image, an icon, and the stage and
 * section counts. setData binds all of these into the inflated layout, which the course view also
 * uses.
 */
package com.valneno.module.consult.forest.plan.view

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

class JDForestPlanDetailOnlineTestView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.forest_item_plan_detail_online_test, this)
    }

    fun setData(confirm: Boolean, data: JDIntakePlanData.Plan.Bag) {
        findViewById<AppCompatTextView>(R.id.tvTestName).apply {
            // The one-character string is replaced by an ImageSpan covering index 0 up to its
            // length of 1. Because the span is exclusive at both ends, text appended later does
            // not join it. A space and journeyName follow, with journeyName added only when it is
            // not null.
            val spanBuilder = SpannableStringBuilder()
            if (data.isShowTag) {
                val tagSpannable = SpannableString("A")
                tagSpannable.setSpan(
                    ImageSpan(context, R.drawable.intake_plan_free),
                    0,
                    tagSpannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanBuilder.append(tagSpannable)
                spanBuilder.append(" ")
            }
            if (data.journeyName != null) spanBuilder.append(data.journeyName)
            text = spanBuilder
        }
        findViewById<QMUIRadiusImageView2>(R.id.ivTestIcon).apply {
            setImageURL(
                imageURL = JDNetwork.getImageURL(data.icon),
                placeholder = R.drawable.intake_plan_test_default
            )
        }
        findViewById<AppCompatTextView>(R.id.tvTestStageCount).apply {
            // The counts are written before fixed unit suffixes. For example, a stageCount of 3
            // shows as 3 followed by the stage suffix, and a count of 12 shows as 12 followed by
            // the section suffix.
            text = "${data.stageCount}阶段"
        }
        findViewById<AppCompatTextView>(R.id.tvTestSectionCount).apply {
            text = "${data.count}节"
        }
    }

}
