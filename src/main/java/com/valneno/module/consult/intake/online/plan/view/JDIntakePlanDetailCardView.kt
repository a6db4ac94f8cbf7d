/*
 * One plan's card: an optional tag, an optional title with its divider, the description, an
 * optional explanation block, and one extra content view picked by `plan.type`. Type "1" shows a
 * consultant grid, "2" an online test view, "3" a media view and "4" a single adviser view. Any
 * other type, or a type whose data is missing, leaves the extra area hidden. A separate mask
 * overlay, toggled by `changeLight` and read by `isLight`, dims or un-dims the whole card.
 */
package com.valneno.module.consult.intake.online.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakePlanDetailCardView(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.intake_plan_item_detail_card, this)
    }

    fun setData(
        confirm: Boolean,
        plan: JDIntakePlanData.Plan,
        trackHelper: JDConsultTrackHelper
    ) {
        // Stays null unless the matching type branch has data; `addOtherView` then hides the extra
        // area.
        var otherContentView: View? = null
        // `isNullOrBlank` treats a whitespace-only tag as empty. The text is only written when the
        // tag view is shown.
        val isEmptyCardMark = plan.tag.isNullOrBlank()
        val mtvCardMark = findViewById<AppCompatTextView>(R.id.tvCardMark)
        mtvCardMark.visibility = if (isEmptyCardMark) GONE else VISIBLE
        if (!isEmptyCardMark) {
            mtvCardMark.text = plan.tag
        }
        // The title and its divider are hidden or shown together, so no divider is left without a
        // title.
        val isEmptyCardTitle = plan.title.isNullOrBlank()
        val mtvCardTitle = findViewById<AppCompatTextView>(R.id.tvCardTitle)
        val mvTitleDivider = findViewById<View>(R.id.vTitleDivider)
        mtvCardTitle.visibility = if (isEmptyCardTitle) GONE else VISIBLE
        mvTitleDivider.visibility = if (isEmptyCardTitle) GONE else VISIBLE
        if (!isEmptyCardTitle) {
            mtvCardTitle.text = plan.title
        }
        // The description is always set, even to null, so it has no hide logic of its own.
        findViewById<AppCompatTextView>(R.id.tvCardDesc).text = plan.text
        // The explanation block is hidden the same way when `explain` is null or blank.
        val isEmptyExplain = plan.explain.isNullOrBlank()
        val mlayoutSmallDesc = findViewById<QMUILinearLayout>(R.id.layoutSmallDesc)
        mlayoutSmallDesc.visibility = if (isEmptyExplain) GONE else VISIBLE
        if (!isEmptyExplain) {
            findViewById<AppCompatTextView>(R.id.tip_view).text = plan.explain
        }
        // `type` is compared as a string, so an unknown value matches no branch and no extra view
        // is created.
        when (plan.type) {
            "1" -> {
                // The grid view keeps at most the first three of these consultants.
                if (!plan.consultants.isNullOrEmpty()) {
                    otherContentView = JDIntakePlanDetailConsultantsView(context).apply {
                        this.trackHelper = trackHelper
                        setData(plan.consultants)
                    }
                }
            }
            "2" -> {
                plan.journeyInfo?.let {
                    otherContentView = JDIntakePlanDetailOnlineTestView(context).apply {
                        this.trackHelper = trackHelper
                        // `confirm` is only forwarded for the online test type; the other types
                        // ignore it.
                        setData(confirm, it)
                    }
                }
            }
            "3" -> {
                plan.book?.let {
                    otherContentView = JDIntakePlanDetailMediaView(context).apply {
                        this.trackHelper = trackHelper
                        setData(it)
                    }
                }
            }
            "4" -> {
                // Type "4" uses only the first consultant. The emptiness check keeps index 0 in
                // range.
                if (!plan.consultants.isNullOrEmpty()) {
                    otherContentView = JDIntakePlanDetailAdviserView(context).apply {
                        this.trackHelper = trackHelper
                        setData(plan.consultants[0])
                    }
                }
            }
        }
        addOtherView(otherContentView)
    }

    /**
     * Previous children are cleared first, so calling `setData` again replaces the extra view
     * instead of stacking another one.
     */
    private fun addOtherView(view: View?) {
        findViewById<QMUILinearLayout>(R.id.layoutOtherContent).removeAllViews()
        val mlayoutOtherContent = findViewById<QMUILinearLayout>(R.id.layoutOtherContent)
        mlayoutOtherContent.visibility = if (view == null) GONE else VISIBLE
        if (view != null) {
            // Full width with 20dp margins on both sides.
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 20.dp2px()
                marginEnd = 20.dp2px()
            }
            findViewById<QMUILinearLayout>(R.id.layoutOtherContent).addView(view, lp)
        }
    }

    /**
     * Passing `light = true` hides the mask and `false` shows it. The return value is true only
     * when a visible mask is being hidden, for example mask visible and `light = true` returns
     * true. If the mask was already gone, or `light` is false, the result is false.
     */
    fun changeLight(light: Boolean): Boolean {
        val lightMask = findViewById<View>(R.id.vLightMask)
        val isHide = lightMask.visibility == VISIBLE && light
        lightMask.visibility = if (light) GONE else VISIBLE
        return isHide
    }

    /**
     * Counts as light whenever the mask is not `VISIBLE`, so both `GONE` and `INVISIBLE` read as
     * light.
     */
    fun isLight(): Boolean {
        val lightMask = findViewById<View>(R.id.vLightMask)
        return !(lightMask.visibility == VISIBLE)
    }

}
