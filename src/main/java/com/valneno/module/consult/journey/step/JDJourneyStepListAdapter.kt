/*
 * Renders each journey step as a list row and decides what a tap on it does. onBindViewHolder
 * works out the label, title colour, icon and icon background from the step's stepType and status
 * through three private lookup helpers. onCreateViewHolder installs one click handler that either
 * opens a content screen or shows a toast, and then reports the tap to tracking.
 */
package com.valneno.module.consult.journey.step

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.module.consult.journey.content.JDJourneyContentListenActivity
import com.valneno.module.consult.journey.content.JDJourneyContentMixActivity
import com.valneno.module.consult.journey.step.bean.JDJourneyStepListEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemJourneyStepListBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseDelegate
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDJourneyStepListAdapter : BaseSingleTypeAdapter<JDJourneyStepListEntity, ConsultItemJourneyStepListBinding>() {

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ConsultItemJourneyStepListBinding) {
        // Status 2 is the locked state. It shows a toast instead of navigating. Every other
        // status, including null, opens a content screen.
        bindClick(holder) { _, item, _ ->
            if (item.status != 2) {
                // Only stepType 2 opens the listen screen. Any other value, including null or an
                // unknown number, falls through to the mix screen.
                when (item.stepType) {
                    2 -> JDJourneyContentListenActivity.start(
                        context = context,
                        journeyId = item.journeyId,
                        mapId = item.mapId,
                        stepId = item.stepId
                    )
                    else -> JDJourneyContentMixActivity.start(
                        context = context,
                        journeyId = item.journeyId,
                        mapId = item.mapId,
                        stepId = item.stepId
                    )
                }
            } else {
                QSToastUtil.show("旅行还未到达哦～")
            }
            (context as? ScreenAutoTracker)?.apply {
                JDJourneyTrackUtil.trackAdvertisingClick(
                    this,
                    item.stepId,
                    item.stepName,
                    "步骤"
                )
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ConsultItemJourneyStepListBinding, data: JDJourneyStepListEntity, position: Int) {
        binding.tvStepName.text = getTypeName(data.stepType)
        binding.tvStepTitle.text = data.stepName
        binding.ivStepIcon.setBackgroundResource(getIconBg(data.status))
        // getTypeImage returns null for an unknown or null stepType that is not done. The elvis
        // turns that into 0, so no image resource is set.
        binding.ivStepIcon.setImageResource(getTypeImage(data.stepType, data.status) ?: 0)
        // Statuses 0 and 1 get the title colour. Status 2, null and any other value get the gg
        // text colour. setTextColor applies the light colour at once, while the skin block binds
        // the theme attribute so the colour follows skin changes.
        if (data.status == 0 || data.status == 1) {
            binding.tvStepTitle.setTextColor(ContextCompat.getColor(context,R.color.jd_skin_journey_title_light))
            binding.tvStepTitle.skin {
                textColor(R.attr.jd_skin_journey_title)
            }
        } else {
            binding.tvStepTitle.setTextColor(ContextCompat.getColor(context,R.color.jd_skin_journey_map_text_gg_light))
            binding.tvStepTitle.skin {
                textColor(R.attr.jd_skin_journey_text_gg)
            }
        }
    }

    /**
     * An unknown or null stepType gives a null label, which leaves the name text empty.
     */
    private fun getTypeName(stepType: Int?): String? =
        when (stepType) {
            1 -> "The Basics"
            2 -> "Listen"
            3 -> "Practice"
            4 -> "Summary"
            else -> null
        }

    /**
     * A done status overrides the type. For stepType 3, status 1 gives journey_step_done, status 2
     * gives practice_lock, and status 0 or null gives practice_go.
     */
    private fun getTypeImage(stepType: Int?, status: Int?): Int? =
        if (status == 1) {
            R.drawable.journey_step_done
        } else {
            val isLock = status == 2
            when (stepType) {
                1 -> if (isLock) R.drawable.journey_step_basics_lock else R.drawable.journey_step_basics_go
                2 -> if (isLock) R.drawable.journey_step_listen_lock else R.drawable.journey_step_listen_go
                3 -> if (isLock) R.drawable.journey_step_practice_lock else R.drawable.journey_step_practice_go
                4 -> if (isLock) R.drawable.journey_step_summary_lock else R.drawable.journey_step_summary_go
                else -> null
            }
        }


    /**
     * Any status other than 0 or 1 uses the lock background, null included. getTypeImage instead
     * shows a "go" icon for a null status.
     */
    @ColorRes
    private fun getIconBg(status: Int?): Int =
        when (status) {
            0 -> R.color.jd_skin_journey_step_icon_bg_go
            1 -> R.color.jd_skin_journey_step_icon_bg_done
            else -> R.color.jd_skin_journey_step_icon_bg_lock
        }

}
