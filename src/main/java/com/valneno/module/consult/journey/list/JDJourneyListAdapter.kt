/*
 * Binds journey list entities to item rows and handles taps on them. A tap opens
 * JDJourneyMainActivity for the item's journeyId. When the hosting context is a ScreenAutoTracker,
 * the tap also sends a tracking event. Binding shortens long names, shows the "last learned" tag
 * and picks the row's look from status and content counts. Every branch sets the banner ratio, the
 * progress bar and the status icon explicitly, so recycled rows never keep the state of a previous
 * item.
 */
package com.valneno.module.consult.journey.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.module.consult.journey.list.bean.JDJourneyListEntity
import com.valneno.module.consult.journey.main.JDJourneyMainActivity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemJourneyListBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDJourneyListAdapter :
    BaseSingleTypeAdapter<JDJourneyListEntity, ConsultItemJourneyListBinding>() {

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ConsultItemJourneyListBinding,
    ) {
        // The click handler is set once per view holder, and the item comes in at click time, so
        // it always matches the row currently bound. If the context is not a ScreenAutoTracker,
        // navigation still happens but no event is sent.
        holder.bindClick { _, item, _ ->
            JDJourneyMainActivity.start(context, item.journeyId)

            // 点击埋点
            (context as? ScreenAutoTracker)?.also { pageTracker ->
                JDJourneyTrackUtil.trackAdvertisingClick(
                    screenAutoTracker = pageTracker,
                    content_id = item.journeyId,
                    content_title = item.journeyName,
                    content_type = "journey",
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ConsultItemJourneyListBinding,
        data: JDJourneyListEntity,
        position: Int,
    ) {
        data.also {
            // Names longer than 12 characters become their first 12 plus "...". A 15-character
            // name shows 12 characters and "...". Null, empty or shorter names stay unchanged.
            binding.tvJourneyName.text = it.journeyName.let { name ->
                if (!name.isNullOrEmpty() && name.length > 12) {
                    name.substring(0, 12) + "..."
                } else {
                    name
                }
            }
            // Shows the tag only when isLastLearnJourney is true (null counts as false) and status
            // is 1.
            binding.layoutLastLearnTag.visibility =
                if ((it.isLastLearnJourney == true) && it.status == 1) View.VISIBLE else View.GONE
            when (it.status) {
                0 -> {
                    // Counts of null count as 0. When both are positive, the row uses the taller
                    // 335:100 banner with a progress bar. For example, contentCount 10 and
                    // userContentCount 3 shows 3 of 10.
                    if ((it.contentCount ?: 0) > 0 && (it.userContentCount ?: 0) > 0) {
                        (binding.ivBackground.layoutParams as? ConstraintLayout.LayoutParams)?.also { lp ->
                            lp.dimensionRatio = "h,335:100"
                        }
                        binding.ivBackground.loadImage(
                            url = JDNetwork.getImageURL(it.journeyIcon),
                            placeholder = R.drawable.consult_journey_bg_studying,
                        )
                        binding.journeyStudyProgress.visibility = View.VISIBLE
                        binding.journeyStudyProgress.setMaxValue(it.contentCount ?: 0)
                        binding.journeyStudyProgress.setProgress(it.userContentCount ?: 0, false)
                    } else {
                        // With no content or no progress, the row uses the shorter 335:60 banner
                        // and hides the progress bar.
                        binding.journeyStudyProgress.visibility = View.GONE
                        (binding.ivBackground.layoutParams as? ConstraintLayout.LayoutParams)?.also { lp ->
                            lp.dimensionRatio = "h,335:60"
                        }
                        binding.ivBackground.loadImage(
                            url = JDNetwork.getImageURL(it.journeyIcon),
                            placeholder = R.drawable.consult_journey_bg_normal,
                        )
                    }

                    // Status 0 never shows the status icon, in either sub-case.
                    binding.ivJourneyStatus.visibility = View.GONE
                }
                else -> {
                    (binding.ivBackground.layoutParams as? ConstraintLayout.LayoutParams)?.also { lp ->
                        lp.dimensionRatio = "h,335:60"
                    }
                    binding.ivBackground.loadImage(
                        url = JDNetwork.getImageURL(it.journeyIcon),
                        placeholder = R.drawable.consult_journey_bg_normal,
                    )
                    binding.journeyStudyProgress.visibility = View.GONE
                    // Any status other than 0, including null, shows the done icon on the short
                    // banner.
                    binding.ivJourneyStatus.visibility = View.VISIBLE
                    binding.ivJourneyStatus.setImageResource(R.drawable.journey_status_done)
                }
            }
        }
    }

}
