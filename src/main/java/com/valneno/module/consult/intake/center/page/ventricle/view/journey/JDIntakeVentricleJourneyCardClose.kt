/*
 * Collapsed journey prompt built from a layout. It shows the journey name and subtitle. When its
 * open button is tapped, it passes the tap to onClickOpenJourney and then records a tracking
 * event. It never expands anything itself; the owner decides what the tap does.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.journey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeVentricleJourneyCardClose @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    var onClickOpenJourney: ((view: View) -> Unit)? = null
    private val trackHelper = JDIntakeTrackHelper()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.intake_view_ventricle_journey_card_close, this)

        findViewById<QMUILinearLayout>(R.id.btnIntakeOpenJourney)
            .onClick(block = {
                onClickOpenJourney?.invoke(it)
                // Tracker
                trackHelper.trackButtonClick(context, "开启练习") {
                    // The event carries the time of the tap, read when the click happens.
                    put("training_open_time", DateUtils.getCurrentTimeFormat())
                }
            })
    }

    /**
     * Looks up the text views on every call; a null name or subtitle just sets empty text.
     */
    fun setShowInfo(journeyName: String?, journeyIcon: String?, journeySubtitle: String?) {
        // 练习标题
        findViewById<AppCompatTextView>(R.id.tvIntakeOpenJourneyName).text = journeyName
        // 练习描述
        findViewById<AppCompatTextView>(R.id.tvIntakeOpenJourneyDesc1).text = journeySubtitle
    }
}
