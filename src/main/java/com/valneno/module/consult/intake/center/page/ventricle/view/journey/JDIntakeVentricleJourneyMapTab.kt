/*
 * Builds one tab of the stage strip: a circle with the stage title, joined to its neighbours by
 * connector lines. Its position in the strip decides which ends show a line and which show a
 * spacer. The tab indicator's selection callbacks switch the circle and title between the selected
 * and normal colors.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.journey

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class JDIntakeVentricleJourneyMapTab(
    context: Context,
    val content: JDIntakeVentricleData.JourneyMap?,
    index: Int,
    total: Int
) : LinearLayout(context), IPagerTitleView {
    init {
        LayoutInflater.from(context).inflate(R.layout.intake_item_ventricle_journey_map, this)
        gravity = Gravity.CENTER_VERTICAL
        // The first tab swaps its leading connector for a spacer and the last tab swaps its
        // trailing one, so with three tabs only the middle one shows both lines, and a single tab
        // shows spacers on both sides.
        findViewById<AppCompatImageView>(R.id.intakeJourneyMapDividerPre).visibility =
            if (index == 0) View.GONE else View.VISIBLE
        findViewById<AppCompatImageView>(R.id.intakeJourneyMapSpacePre).visibility =
            if (index == 0) View.VISIBLE else View.GONE

        findViewById<AppCompatImageView>(R.id.intakeJourneyMapDividerAfter).visibility =
            if (index == total - 1) View.GONE else View.VISIBLE
        findViewById<AppCompatImageView>(R.id.intakeJourneyMapSpaceAfter).visibility =
            if (index == total - 1) View.VISIBLE else View.GONE
        // A null stage leaves the title empty.
        findViewById<AppCompatTextView>(R.id.intakeJourneyMapDividerText).text = content?.title

    }


    /**
     * The circle and title switch to the select colors together; onDeselected puts both back to
     * the normal colors.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        findViewById<QMUIRadiusImageView2>(R.id.intakeJourneyMapDividerCircle).setImageResource(R.color.jd_skin_intake_journey_tab_circle_select)
        findViewById<AppCompatTextView>(R.id.intakeJourneyMapDividerText).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.jd_skin_intake_journey_tab_text_select
            )
        )
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        findViewById<QMUIRadiusImageView2>(R.id.intakeJourneyMapDividerCircle).setImageResource(R.color.jd_skin_intake_journey_tab_circle_normal)
        findViewById<AppCompatTextView>(R.id.intakeJourneyMapDividerText).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.jd_skin_intake_journey_tab_text_normal
            )
        )
    }

    /**
     * Left empty, so tabs do not blend colors while the pager is mid-scroll; onSelected and
     * onDeselected do all the styling.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }
}
