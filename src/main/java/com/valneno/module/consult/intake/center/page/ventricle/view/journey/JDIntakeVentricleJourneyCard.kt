/*
 * Shows a journey card as either a collapsed prompt or the expanded step view, chosen from the
 * data given to setJourney. setJourney keeps the name, maps and per-map step limit in fields, so
 * openJourney can later build the expanded view from them. Both child views are created on first
 * use and then reused. The collapsed prompt is removed when the expanded view is shown. Taps on
 * the prompt are only passed on through onClickOpenJourney.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.journey

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDIntakeVentricleJourneyCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIFrameLayout(context, attributeSet) {

    // Self
    private var journeyName: String? = null
    private var journeyMaps: List<JDIntakeVentricleData.JourneyMap>? = null
    /**
     * Replaced by each setJourney call; 4 is only used if openJourney runs before any setJourney.
     */
    private var journeyOneMapMaxStepNum: Int = 4

    // SubView
    private var journeyView: JDIntakeVentricleJourneyCardOpen? = null
    private var journeyToggleView: JDIntakeVentricleJourneyCardClose? = null

    /**
     * Receives the collapsed prompt's tap; nothing here expands the card, so the owner has to call
     * openJourney itself.
     */
    var onClickOpenJourney: ((view: View) -> Unit)? = null

    fun setJourney(
        journeyStatus: Int?,
        journeyMaps: List<JDIntakeVentricleData.JourneyMap>?,
        journeyOneMapMaxStepNum: Int,
        journeyName: String?,
        journeyIcon: String?,
        journeySubtitle: String?,
    ) {
        this.journeyName = journeyName
        this.journeyMaps = journeyMaps
        this.journeyOneMapMaxStepNum = journeyOneMapMaxStepNum

        // Null and empty lists both hide the whole card. No child view is created or changed in
        // that case.
        if (journeyMaps.isNullOrEmpty()) {
            this.visibility = GONE
            return
        }

        this.visibility = VISIBLE
        val hasJourneyMapCompleted = journeyMaps.any { journeyMap ->
            journeyMap.steps?.any { journeyStep: JDIntakeVentricleData.JourneyMap.Step ->
                journeyStep.isCompleted
            } == true
        }
        // Show the collapsed card until the journey is started or a step has been completed
        if (journeyStatus != 2 && !hasJourneyMapCompleted) {
            showJourneyToggleView(journeyName, journeyIcon, journeySubtitle)
        } else {
            openJourney()
        }
    }

    /**
     * Uses the values stored by the last setJourney; if maps were never set, the card hides
     * instead.
     */
    fun openJourney() {
        showJourneyPageView(journeyOneMapMaxStepNum, journeyMaps)
    }

    private fun showJourneyToggleView(journeyName: String?, journeyIcon: String?, journeySubtitle: String?) {
        if (journeyToggleView == null) {
            journeyToggleView = JDIntakeVentricleJourneyCardClose(context).apply {
                onClickOpenJourney = {
                    this@JDIntakeVentricleJourneyCard.onClickOpenJourney?.invoke(it)
                }
            }
        }
        journeyToggleView!!.setShowInfo(journeyName, journeyIcon, journeySubtitle)
        // The prompt is only attached while neither child is on screen. Once the step view has
        // been added, a later collapsed state just updates the detached prompt's text.
        if (journeyView?.parent == null && journeyToggleView?.parent == null) {
            this.addView(journeyToggleView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp2px(30)
                marginStart = dp2px(20)
                marginEnd = dp2px(20)
            })
        }
    }

    private fun showJourneyPageView(
        journeyOneMapMaxStepNum: Int,
        journeyMaps: List<JDIntakeVentricleData.JourneyMap>?
    ) {
        if (journeyMaps == null) {
            this.visibility = GONE
            return
        }
        // The prompt is detached first so the two children never stack in this frame layout.
        journeyToggleView?.let { this.removeView(it) }
        if (journeyView == null) {
            journeyView = JDIntakeVentricleJourneyCardOpen(context)
        }
        journeyView!!.setJourney(journeyName, journeyMaps, journeyOneMapMaxStepNum)
        // The open view is reused across calls and attached only once.
        if (journeyView?.parent == null) {
            this.addView(journeyView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
