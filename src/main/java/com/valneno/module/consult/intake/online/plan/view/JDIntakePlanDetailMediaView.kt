/*
 * Shows one course entry of an intake plan. The constructor inflates the layout, and setData then
 * fills in the cover image, the title with an optional free badge, and a click handler. On click,
 * the handler shows a toast and sends two tracking events. trackHelper must be set before the user
 * taps for tracking to happen; while it is null, only the toast appears.
 */
package com.valneno.module.consult.intake.online.plan.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

@SuppressLint("ViewConstructor")
class JDIntakePlanDetailMediaView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {
    init {
        // Inflates with this view as the parent, so the findViewById lookups in setData only
        // resolve after this has run.
        LayoutInflater.from(context).inflate(R.layout.intake_plan_item_detail_media, this)
    }

    var trackHelper: JDConsultTrackHelper? = null
    fun setData(data:JDIntakePlanData.Plan.Course){
        findViewById<QMUIRadiusImageView2>(R.id.ivTestIcon)
            .setImageURL(JDNetwork.getImageURL(data.image), placeholder = R.drawable.intake_plan_media)
        findViewById<AppCompatTextView>(R.id.tvTestName).apply {
            val builder = SpannableStringBuilder()
            if (data.isShowTag){
                // The one-character text gives the ImageSpan a range to cover, and the free
                // drawable is drawn in place of that character.
                val span = SpannableString("A")
                span.setSpan(
                    ImageSpan(this@JDIntakePlanDetailMediaView.context,R.drawable.intake_plan_free),
                    0,
                    span.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(span)
                // The space separates the badge from the title. With no title, the label is just
                // the badge and a trailing space.
                builder.append(" ")
            }
            // A null title is skipped, so the label can end up holding only the badge, or nothing
            // at all.
            data.title?.let {
                builder.append(it)
            }
            text = builder
        }
        // The listener captures the data from this call, so the events report the title that was
        // last bound.
        onClick {
            QSToastUtil.show("回到「我的房间」查看全部内容吧")
            // Both tracking calls are skipped while trackHelper is null.
            trackHelper?.trackButtonClick("点击书影音")
            trackHelper?.trackSelfActionClick(
                it,
                data.title,
                null,
                "click_intake_media"
            )
        }
    }

}
