/*
 * Shows the steps of one journey map as a vertical list and handles taps on them. setMapInfo must
 * be called to fill the list; it replaces the steps and installs a click listener that keeps that
 * map for tracking. A tap on an unlocked step opens a content screen chosen by step type, while a
 * locked step only shows a toast. Every tap then reaches onClickItemCallback and logs a click
 * event. The nested Adapter binds each step's label and icons, plus a looping animation for
 * unlocked steps.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.journey

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.module.consult.journey.content.JDJourneyContentListenActivity
import com.valneno.module.consult.journey.content.JDJourneyContentMixActivity
import com.valneno.smileback.R
import com.open.qskit.utils.QSToastUtil

class JDIntakeVentricleJourneyStepList(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    val mAdapter = Adapter()
    /**
     * Optional; the pager adapter assigns it to pass step taps up.
     */
    var onClickItemCallback: ((JDIntakeVentricleData.JourneyMap.Step) -> Unit)? = null

    private val trackHelper = JDIntakeTrackHelper()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = mAdapter
    }

    fun setMapInfo(map: JDIntakeVentricleData.JourneyMap) {
        mAdapter.setNewData(map.steps)
        // The listener is replaced on every call, so the map it holds always matches the steps
        // just set.
        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItem(position)?.let {
                var journeyId: String? = null
                var mapId: String? = null
                var stepId: String? = null

                if (it.isLock) {
                    QSToastUtil.show("慢慢来，完成当前阶段后再开始下个阶段吧")
                } else {
                    journeyId = it.journeyId
                    mapId = it.mapId
                    stepId = it.id

                    // Step type 2 (labelled Listen by getTypeName) opens the listening screen;
                    // every other type, unknown ones included, opens the mixed content screen.
                    if (it.stepType == 2) {
                        JDJourneyContentListenActivity.start(
                            view.context,
                            journeyId,
                            mapId,
                            stepId,
                            form = "intake"
                        )
                    } else {
                        JDJourneyContentMixActivity.start(
                            view.context,
                            journeyId,
                            mapId,
                            stepId,
                            from = "intake"
                        )
                    }
                }

                // Runs for locked and unlocked steps alike, after any screen launch.
                onClickItemCallback?.invoke(it)

                trackHelper.trackEventClick(this.context, "Training_Clicks") {
                    put("click_type", "点击步骤")
                    put("training_type", "Journey")
                    put("training_title", map.journeyName)
                    put("training_id", map.journeyId)
                    put("stage_locking_status", map.statusStr)
                    put("stage_title", map.title)
                    put("stage_id", map.mapId)
                    put("stage_rank", map.rank)
                    put("step_title", it.title)
                    put("step_id", it.id)
                    // Rank is one-based, so the first row (position 0) is logged as 1.
                    put("step_rank", position + 1)
                    put("step_status", it.statusStr)
                }
            }
        }
    }

    class Adapter : BaseQuickAdapter<JDIntakeVentricleData.JourneyMap.Step, BaseViewHolder>(
        R.layout.intake_item_ventricle_journey_step
    ) {

        override fun convert(helper: BaseViewHolder, item: JDIntakeVentricleData.JourneyMap.Step?) {
            // An unknown step type gives a null label here and a null image below, which falls
            // back to 0, and ImageView treats 0 as no image.
            helper.setText(R.id.tvIntakeJourneyStepName, getTypeName(item?.stepType))
            helper.setText(R.id.tvIntakeJourneyStepTitle, item?.title)
            helper.setImageResource(
                R.id.ivIntakeJourneyStepIcon,
                getTypeImage(item?.stepType, item?.status) ?: 0
            )
            helper.setImageResource(R.id.ivIntakeJourneyStepState, getStatusIcon(item?.status))
            // Rows are recycled, so both branches must reset the shared animation view. The tag
            // marks a view whose looping animation is already loaded, so the file is set only once
            // per view.
            if (item?.isUnlock == true) {
                helper.getView<LottieAnimationView>(R.id.ivIntakeJourneyStepAnim).apply {
                    visibility = View.VISIBLE
                    if (tag == null) {
                        repeatCount = ValueAnimator.INFINITE
                        setAnimation("lottie/intake_ventricle_journey_studying.json")
                        tag = true
                    }
                    playAnimation()
                }
            } else {
                helper.getView<LottieAnimationView>(R.id.ivIntakeJourneyStepAnim).apply {
                    // Only a view set up in the branch above can have an animation to cancel.
                    if (tag != null) {
                        cancelAnimation()
                    }
                    visibility = View.GONE
                }
            }
        }

        private fun getTypeName(stepType: Int?): String? {
            return when (stepType) {
                1 -> "The Basics"
                2 -> "Listen"
                3 -> "Practice"
                4 -> "Summary"
                else -> null
            }
        }

        private fun getTypeImage(stepType: Int?, status: Int?): Int? {
            // Status 3 picks the locked artwork; any other status, null included, picks the
            // unlocked one.
            val isLock = status == 3
            return when (stepType) {
                1 -> if (isLock) R.drawable.intake_journey_read_locked else R.drawable.intake_journey_read_unlock
                2 -> if (isLock) R.drawable.intake_journey_listen_locked else R.drawable.intake_journey_listen_unlock
                3 -> if (isLock) R.drawable.intake_journey_test_locked else R.drawable.intake_journey_test_unlock
                4 -> if (isLock) R.drawable.intake_journey_picture_locked else R.drawable.intake_journey_picture_unlock
                else -> null
            }
        }

        private fun getStatusIcon(status: Int?): Int {
            // Unknown or null statuses fall to the locked icon here, so a null status gets an
            // unlocked type image from getTypeImage but a locked state icon.
            return when (status) {
                1 -> R.drawable.intake_journey_state_complete
                2 -> R.drawable.intake_journey_state_studying
                else -> R.drawable.intake_journey_state_locked
            }
        }
    }
}
