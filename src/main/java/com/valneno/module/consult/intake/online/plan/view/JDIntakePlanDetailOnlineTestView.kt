/*
 * Shows one self-practice bag entry of an intake plan. The constructor inflates the layout, and
 * setData fills in the name with an optional free badge, the icon with a test placeholder, the
 * section count and a click handler. On click, the handler shows a toast and sends two tracking
 * events through trackHelper. If trackHelper is null, the events are dropped but the toast still
 * shows.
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
class JDIntakePlanDetailOnlineTestView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {

    init {
        // The children must exist before setData calls findViewById, so this inflation has to come
        // first.
        LayoutInflater.from(context).inflate(R.layout.intake_plan_item_detail_online_test, this)
    }

    var trackHelper: JDConsultTrackHelper? = null
    /**
     * Suppressed because the count label is built by string interpolation with a fixed unit suffix
     * rather than from a resource.
     */
    @SuppressLint("SetTextI18n")
    fun setData(confirm: Boolean, data: JDIntakePlanData.Plan.Bag) {
        findViewById<AppCompatTextView>(R.id.tvTestName).apply {
            val builder = SpannableStringBuilder()
            if (data.isShowTag) {
                // The placeholder character only gives the ImageSpan a range, and the free
                // drawable replaces it on screen.
                val span = SpannableString("A")
                span.setSpan(
                    ImageSpan(this@JDIntakePlanDetailOnlineTestView.context, R.drawable.intake_plan_free),
                    0,
                    span.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(span)
                builder.append(" ")
            }

            // A null journeyName is skipped, leaving the badge and a space, or an empty label.
            if (data.journeyName != null) {
                builder.append(data.journeyName)
            }
            text = builder
        }
        findViewById<QMUIRadiusImageView2>(R.id.ivTestIcon)
            .setImageURL(
                JDNetwork.getImageURL(data.icon),
                placeholder = R.drawable.intake_plan_test_default
            )
        findViewById<AppCompatTextView>(R.id.tvTestSectionCount).apply {
            // For example, a count of 5 produces "5节".
            text = "${data.count}节"
        }
        onClick {
            QSToastUtil.show("回到「我的房间」开始练习吧")
            trackHelper?.trackButtonClick("点击自助练习")
            // Sends journeyName as the label, null as the third argument, and the key
            // click_intake_journey, in the same order as the course view's click_intake_media.
            trackHelper?.trackSelfActionClick(
                it,
                data.journeyName,
                null,
                "click_intake_journey"
            )
        }
    }
}
