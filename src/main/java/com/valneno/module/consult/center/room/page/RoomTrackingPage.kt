/*
 * Shows a vertical page with a tracking card plus either the consult records list or, when there
 * are none, an intake recommendation. It also records which action sections have been seen.
 * setData chooses the visible views, reports exposure for the recommendation, and one second later
 * calls onPageScroll. onPageScroll records the remind section when it is showing,
 * getActionSectionNames returns that record, and onLoadUp empties it. The listener setters only
 * forward to child views.
 */
package com.valneno.module.consult.center.room.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.module.consult.center.room.view.ISelfServerActionTrack
import com.valneno.module.consult.center.room.view.consults_card.ConsultCardItem
import com.valneno.smileback.databinding.ViewPageConsultCenterEvaluationResultBinding
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * @Desc:用于个案跟踪页
 */
class RoomTrackingPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QMUILinearLayout(context, attrs), ISelfServerActionTrack {

    private val binding: ViewPageConsultCenterEvaluationResultBinding = ViewPageConsultCenterEvaluationResultBinding.inflate(LayoutInflater.from(context),this)

    init {
        orientation = VERTICAL
    }

    var exposure: QSTrackerExposure? = null

    var trackHelper: JDConsultTrackHelper? = null

    /**
     * Names are only appended, never deduplicated, so repeated onPageScroll calls add the same
     * name again until onLoadUp clears the list.
     */
    private val actionSectionName: MutableList<String> by lazy { mutableListOf() }

    var onConsultClickListener: ConsultCardItem.OnClickChildListener? = null
        set(value) {
            // The setter forwards to the records list view, so a listener assigned before or after
            // setData still reaches it.
            field = value
            binding.consults.listener = value
        }

    fun setData(consultRoomData: JDConsultRoomData?) {
        // Any exception is printed and swallowed, which leaves the views in whatever state the
        // partial update reached.
        try {
            val consults = consultRoomData?.counselingCardRespBean?.recordsCardVo
            binding.trackingCard.visibility = View.VISIBLE
            binding.trackingCard.setData(consultRoomData)

            // Null room data, a null card bean and an empty record list all take this branch. Here
            // the recommendation shows while the divider and layoutEmpty hide. A non-empty list
            // flips all three.
            if (consults.isNullOrEmpty()){
                binding.consults.visibility = View.GONE
                binding.intakeRmd.visibility = View.VISIBLE
                binding.intakeRmd.setRecommendData(consultRoomData?.centerTalkGuide)
                binding.trackingBottomDivider.visibility = View.GONE
                binding.layoutEmpty.visibility = View.GONE
            }else{
                binding.consults.visibility = View.VISIBLE
                binding.consults.setData(consults)
                binding.trackingBottomDivider.visibility = View.VISIBLE
                binding.intakeRmd.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
            }
            // This is true only after the empty branch. Exposure is reported only when exposure is
            // set, and goLookUrl may be null.
            if (binding.intakeRmd.visibility == View.VISIBLE){
                exposure?.display(binding.intakeRmd, "ops_1007", 0, consultRoomData?.centerTalkGuide?.goLookUrl, "intake")
            }

            // The delayed call is never cancelled, so calling setData twice within a second queues
            // two onPageScroll calls and can record the name twice.
            postDelayed({ onPageScroll(1) }, 1000 )
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun setOnSeeReportDetailClickListener( block:(view: View) -> Unit) {
        binding.trackingCard.setOnSeeReportDetailClickListener(block)
    }

    fun setOnClickRemindTracking(block:(view: View) -> Unit) {
        binding.trackingCard.setOnClickRemindTracking(block)
    }


    fun setOnClickRepeatTrackingListener(block: (view: View) -> Unit) {
        binding.trackingCard.setOnClickRepeatTrackingListener(block)
    }

    fun setOnToSeeIntakeClickListener(onSeeIntake: (view: View) -> Unit) {
        binding.intakeRmd.setOnSeeIntakeClick(onSeeIntake)
    }

    fun setOnClickStartEvaluationListener(block: (view: View) -> Unit) {
        binding.trackingCard.setOnClickStartTrackingListener { block.invoke(it) }
    }

    override fun onPageScroll(distance: Int) {
        // The distance argument is ignored. The name is added only when both the card and its
        // remind view are visible.
        if (binding.trackingCard.visibility == View.VISIBLE && binding.trackingCard.remindViewIsVisible()){
            actionSectionName.add("提醒我")
        }
    }

    override fun getActionSectionNames(): MutableList<String> {
        // Returns the live list itself, so changes the caller makes show up here.
        return actionSectionName
    }

    override fun onLoadUp() {
        actionSectionName.clear()
    }

}
