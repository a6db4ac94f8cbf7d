/*
 * Renders one plan step as a card: an optional tag, a title with its divider, the description, an
 * optional tip box, and below them one extra view chosen by the plan's type. setData builds that
 * extra view and hands it to addOtherView, which clears the holder before adding, so binding again
 * replaces the extra content instead of stacking it. changeLight and isLight read and toggle a
 * mask view that dims the card whenever it is not lit.
 */
package com.valneno.module.consult.intake.forest.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDForestPlanDetailCardView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.forest_item_plan_detail_card, this)
    }

    fun setData(confirmed: Boolean, data: JDIntakePlanData.Plan, trackHelper: JDConsultTrackHelper) {
        val mark = data.tag

        findViewById<AppCompatTextView>(R.id.tvCardMark).apply {
            // A null or blank tag hides the mark; its text is set only when a tag exists, so a
            // hidden mark can keep text from an earlier bind.
            visibility = if (mark.isNullOrBlank()) GONE else VISIBLE
        }

        if (!mark.isNullOrBlank()) {
            findViewById<AppCompatTextView>(R.id.tvCardMark).text = mark
        }

        val title = data.title

        findViewById<AppCompatTextView>(R.id.tvCardTitle).apply {
            visibility = if (title.isNullOrBlank()) GONE else VISIBLE
        }

        // The divider follows the title's visibility, so no stray line shows when the title is
        // missing.
        findViewById<View>(R.id.vTitleDivider).apply {
            visibility = if (title.isNullOrBlank()) GONE else VISIBLE
        }

        if (!title.isNullOrBlank()) {
            findViewById<AppCompatTextView>(R.id.tvCardTitle).text = title
        }

        findViewById<AppCompatTextView>(R.id.tvCardDesc).text = data.text

        val tip = data.explain

        findViewById<QMUILinearLayout>(R.id.layoutSmallDesc).apply {
            visibility = if (tip.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        if (!tip.isNullOrBlank()) {
            findViewById<AppCompatTextView>(R.id.tip_view).text = tip
        }

        // Type "1" shows up to three consultants in a grid, "2" the online test using the
        // confirmed flag, "3" the book as media, and "4" only the first consultant as an adviser
        // card; unknown types or missing data give null, which hides the holder.
        val otherView: View? = when (data.type) {
            "1" -> {
                data.consultants?.takeIf { it.isNotEmpty() }?.let {
                    JDForestPlanDetailConsultantsView(context).apply {
                        this.trackHelper = trackHelper
                        setData(it)
                    }
                }
            }
            "2" -> {
                data.journeyInfo?.let {
                    JDForestPlanDetailOnlineTestView(context).apply {
                        setData(confirmed, it)
                    }
                }
            }
            "3" -> {
                data.book?.let {
                    JDForestPlanDetailMediaView(context).apply {
                        setData(it)
                    }
                }
            }
            "4" -> {
                data.consultants?.takeIf { it.isNotEmpty() }?.let {
                    JDForestPlanDetailAdviserView(context).apply {
                        setData(it[0])
                    }
                }
            }
            else -> null
        }

        addOtherView(otherView)

    }

    private fun addOtherView(view: View?) {
        // Clearing first keeps at most one extra view in the holder even when the card is rebound.
        findViewById<QMUILinearLayout>(R.id.layoutOtherContent).removeAllViews()

        findViewById<QMUILinearLayout>(R.id.layoutOtherContent).apply {
            visibility = if (view == null) GONE else VISIBLE
        }

        view?.let {
            findViewById<QMUILinearLayout>(R.id.layoutOtherContent).apply {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    // The 20 dp start and end margins inset the extra view inside the holder.
                    val margin = dp2px(20)
                    marginStart = margin
                    marginEnd = margin
                }.also { params ->
                    addView(it, params)
                }
            }
        }

    }

    /**
     * Returns true only when the mask was showing and light is requested, so the card goes from
     * dim to lit; for example, a visible mask with light=true hides the mask and returns true,
     * while light=false shows the mask and returns false.
     */
    fun changeLight(light: Boolean): Boolean {
        val oldLight = findViewById<View>(R.id.vLightMask).isVisible && light

        findViewById<View>(R.id.vLightMask).isVisible = light.not()

        return oldLight
    }

    /**
     * The card counts as lit exactly when the mask is hidden.
     */
    fun isLight() = findViewById<View>(R.id.vLightMask).isVisible.not()

}
