/*
 * Shows one test-bag row: the title with an optional inline tag, the bag icon, and counts of
 * stages and sections. The layout is inflated at construction, and each setData call looks up its
 * views again and overwrites every field. The tag works the same way as in the media row, but here
 * the title comes from journeyName.
 */
package com.valneno.module.consult.intake.forest.plan.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDForestPlanDetailOnlineTestView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.forest_item_plan_detail_online_test, this)
    }

    /**
     * The confirm argument is not read anywhere in this method.
     */
    fun setData(confirm: Boolean, data: JDIntakePlanData.Plan.Bag) {

        val tvTestName = findViewById<AppCompatTextView>(R.id.tvTestName)
        val ssb = SpannableStringBuilder()
        // When the tag is shown, a span drawing the tag image replaces the placeholder character,
        // and a space separates it from the name.
        if (data.isShowTag) {
            val ss = SpannableString("A")
            ss.setSpan(ImageSpan(context, R.drawable.intake_plan_free), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(ss).append(" ")
        }
        // If journeyName is null, the row shows only the tag, or nothing.
        data.journeyName?.let { ssb.append(it) }
        tvTestName.text = ssb

        val ivTestIcon = findViewById<QMUIRadiusImageView2>(R.id.ivTestIcon)
        // The fallback drawable here is the test default, not the media one.
        ivTestIcon.setImageURL(JDNetwork.getImageURL(data.icon), placeholder = R.drawable.intake_plan_test_default)
        val tvTestStageCount = findViewById<AppCompatTextView>(R.id.tvTestStageCount)
        // The count is followed by a Chinese unit suffix; for example, a stageCount of 3 shows as
        // "3阶段".
        tvTestStageCount.text = "${data.stageCount}阶段"

        val tvTestSectionCount = findViewById<AppCompatTextView>(R.id.tvTestSectionCount)
        // The section count works the same way; a count of 12 shows as "12节".
        tvTestSectionCount.text = "${data.count}节"
    }

}
