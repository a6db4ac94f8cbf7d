/*
 * Shows one course row: the course image is loaded into the rounded icon, and the title is built
 * with an optional inline tag image in front of it. The layout is inflated once at construction,
 * so setData can look up its child views at any later time. The row uses the same layout file as
 * the online-test row.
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

class JDForestPlanDetailMediaView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.forest_item_plan_detail_online_test, this)
    }

    /**
     * Call this again to rebind the row; the title text is rebuilt from scratch each time.
     */
    fun setData(data: JDIntakePlanData.Plan.Course) {
        val ivTestIcon = findViewById<QMUIRadiusImageView2>(R.id.ivTestIcon)
        // If the URL gives no image, the generic media drawable is shown.
        ivTestIcon.setImageURL(JDNetwork.getImageURL(data.image), placeholder = R.drawable.intake_plan_media)

        val tvTestName = findViewById<AppCompatTextView>(R.id.tvTestName)
        val ssb = SpannableStringBuilder()
        if (data.isShowTag) {
            // The ImageSpan draws the tag drawable in place of this single character, so the text
            // itself is never seen.
            val ss = SpannableString("A")
            ss.setSpan(ImageSpan(context, R.drawable.intake_plan_free), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(ss).append(" ")
        }
        // A null title leaves only the tag, or an empty text.
        data.title?.let { ssb.append(it) }
        tvTestName.text = ssb
    }

}
