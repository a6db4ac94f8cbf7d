/*
 * Fills a room's evaluation-result section: setData shows or hides the consult-record list and its
 * divider, then shows exactly one of two report cards depending on
 * JDConsultCenterActivity.userNeedShowFirstAssess(). The click setters forward handlers to those
 * child cards, and some tag each click with 1 or 2 so one callback can serve both cards. A handler
 * set on the hidden card stays attached but only takes effect once a later setData shows that
 * card.
 */
package com.valneno.module.consult.center.room.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.JDConsultCenterActivity
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ViewPageConsultCenterEvaluationResultBinding
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.layout.QMUILinearLayout

class RoomEvaluationResultPage @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUILinearLayout(context, attributeSet) {

    private val binding = ViewPageConsultCenterEvaluationResultBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Optional. When it is null, setData skips the exposure report for the intake view.
     * trackHelper is not read anywhere in this class.
     */
    var exposure: QSTrackerExposure? = null
    var trackHelper: JDConsultTrackHelper? = null

    fun setData(data: JDConsultRoomData?) {
        val consultsCardData = data?.counselingCardRespBean?.recordsCardVo
        // Null data, a null nested bean or an empty list all take this branch, so the list and its
        // divider always appear or disappear together.
        if (consultsCardData.isNullOrEmpty()) {
            binding.consults.visibility = GONE
            binding.consultsBottomDivider.visibility = GONE
        } else {
            binding.consults.visibility = VISIBLE
            binding.consultsBottomDivider.visibility = VISIBLE
            binding.consults.setData(consultsCardData)
        }
        // The two report cards are mutually exclusive: each call makes one VISIBLE and the other
        // GONE, and only the shown card receives data.
        if (JDConsultCenterActivity.userNeedShowFirstAssess()) {
            binding.evaluationReportCard.visibility = VISIBLE
            binding.evaluationReport2.visibility = GONE
            binding.evaluationReportCard.setData(data)
            // Reported only in the first-assess branch. The URL argument is null when data or
            // centerTalkGuide is null.
            exposure?.display(
                binding.evaluationReportCard.getRecommendIntakeView(),
                "ops_1007",
                0,
                data?.centerTalkGuide?.goLookUrl,
                "intake",
            )
        } else {
            binding.evaluationReportCard.visibility = GONE
            binding.evaluationReport2.visibility = VISIBLE
            binding.evaluationReport2.setData(data)
        }
    }

    // The Int passed to block tells which card was clicked: 1 = evaluationReportCard, 2 = evaluationReport2
    fun setOnSeeReportDetailClickListener(block: (View, Int) -> Unit) {
        binding.evaluationReportCard.setOnSeeReportDetailClickListener {
            block.invoke(it, 1)
        }
        binding.evaluationReport2.setOnSeeReportDetailClickListener {
            block.invoke(it, 2)
        }
    }

    /**
     * Wired to evaluationReportCard only, so it fires only while the first-assess branch is shown.
     */
    fun setOnToSeeIntakeClickListener(onSeeIntake: (View) -> Unit) {
        binding.evaluationReportCard.setOnSeeIntakeClick {
            onSeeIntake.invoke(it)
        }
    }

    fun setOnClickStartEvaluationListener(block: (View, Int) -> Unit) {
        binding.evaluationReportCard.setOnClickStartEvaluationListener {
            block.invoke(it, 1)
        }
        binding.evaluationReport2.setOnClickStartEvaluationListener {
            block.invoke(it, 2)
        }
    }

    /**
     * This and the two PageB setters below pass the block straight to evaluationReport2, so they
     * matter only when the other branch is shown.
     */
    fun setOnClickReportIntakeBtnListener4PageB(block: (View) -> Unit) {
        binding.evaluationReport2.setOnClickReportIntakeBtnListener4PageB(block)
    }

    fun setOnClickAddCardListener4PageB(block: (View, Int) -> Unit) {
        binding.evaluationReport2.setOnClickAddCardListener4PageB(block)
    }

    fun setOnClickUnderstandIntake4PageB(block: (View) -> Unit) {
        binding.evaluationReport2.setOnClickUnderstandIntake4PageB(block)
    }

}
