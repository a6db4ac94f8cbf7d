/*
 * Shows a course with its image and title, reusing the online test layout. setData loads the image
 * through JDNetwork.getImageURL with a media placeholder and builds the title as spanned text. The
 * stage and section count views of that layout are not set here.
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

class JDForestPlanDetailMediaView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.forest_item_plan_detail_online_test, this)
    }

    fun setData(data: JDIntakePlanData.Plan.Course) {
        findViewById<QMUIRadiusImageView2>(R.id.ivTestIcon).apply {
            setImageURL(
                imageURL = JDNetwork.getImageURL(data.image),
                placeholder = R.drawable.intake_plan_media
            )
        }
        findViewById<AppCompatTextView>(R.id.tvTestName).apply {
            // When isShowTag is true, the single placeholder character is drawn as the free tag
            // image by an ImageSpan that covers it, and a space follows before the title. A null
            // title leaves only the tag, or empty text when there is no tag.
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
            if (data.title != null) spanBuilder.append(data.title)
            text = spanBuilder
        }
    }

}
