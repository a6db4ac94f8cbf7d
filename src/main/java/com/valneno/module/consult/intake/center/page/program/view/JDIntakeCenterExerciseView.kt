/*
 * Card for one journey stage, used as a page in the exercise pager. setData fills in the titles
 * and loads the stage icon, or falls back to a bundled drawable. It makes the info area open the
 * journey screen for the stage's journeyId, then rebuilds the list of recommended book cards
 * below. Clearing that list first means a repeated setData shows only the current stage's books.
 */
package com.valneno.module.consult.intake.center.page.program.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.center.bean.JDIntakeJourneyStage
import com.valneno.module.consult.journey.main.JDJourneyMainActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCenterExerciseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QMUILinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(com.valneno.smileback.R.layout.consult_view_intake_assess_test_card, this)
    }

    fun setData(stage: JDIntakeJourneyStage) {
        findViewById<AppCompatTextView>(com.valneno.smileback.R.id.tvIntakeExerciseDesc).text = stage.journeyTitle
        findViewById<AppCompatTextView>(com.valneno.smileback.R.id.tvIntakeExerciseName).text = stage.stageTitle

        // Only this inner area starts the journey screen. A tap on the whole card is handled
        // separately through the pager adapter's callback.
        findViewById<QMUIConstraintLayout>(com.valneno.smileback.R.id.layoutExerciseInfo).onClick {
            JDJourneyMainActivity.start(context,stage.journeyId)
        }

        // A null or empty icon shows the local drawable straight away. Otherwise the same drawable
        // serves as placeholder and error image while the remote icon loads.
        if (stage.icon.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(com.valneno.smileback.R.id.ivJourneyExerciseBg).setImageResource(com.valneno.smileback.R.drawable.consult_intake_enter_remind)
        } else {
            GlideUtils.loadImage(findViewById<AppCompatImageView>(com.valneno.smileback.R.id.ivJourneyExerciseBg),
                JDNetwork.getImageURL(stage.icon),
                com.valneno.smileback.R.drawable.consult_intake_enter_remind,com.valneno.smileback.R.drawable.consult_intake_enter_remind,)
        }

        // Removes the book cards from an earlier binding so they do not pile up.
        findViewById<QMUILinearLayout>(com.valneno.smileback.R.id.layoutIntakeExercRmdInfo).removeAllViews()
        // A null books list leaves the section empty.
        stage.books?.forEach {
            val view = JDIntakeCenterExerciseRmdBookView(context)
            view.setData(it)
            // Each book card fills the width, with a 10dp gap above it and 20dp margins on both
            // sides, converted to pixels by dp2px.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = 10.dp2px()
            params.marginStart = 20.dp2px()
            params.marginEnd = 20.dp2px()
            findViewById<QMUILinearLayout>(com.valneno.smileback.R.id.layoutIntakeExercRmdInfo).addView(view,params)
        }
    }
}
