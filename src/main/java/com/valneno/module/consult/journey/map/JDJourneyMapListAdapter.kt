/*
 * Adapter for a list of journey maps, where each row shows its 1-based position with an English
 * ordinal suffix, the map name, and a status icon and colours chosen from the item's status.
 * onCreateViewHolder attaches the click handling once per holder. onBindViewHolder restyles the
 * row on every bind, so every branch must set every styled view or a reused row keeps stale
 * styling. A click opens the step list unless the status is 2, in which case it shows a toast
 * instead. Analytics is reported only when the adapter's context implements ScreenAutoTracker.
 */
package com.valneno.module.consult.journey.map

import androidx.core.content.ContextCompat
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.module.consult.journey.map.bean.JDJourneyMapListEntity
import com.valneno.module.consult.journey.step.JDJourneyStepListActivity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemJourneyMapListBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDJourneyMapListAdapter :
    BaseSingleTypeAdapter<JDJourneyMapListEntity, ConsultItemJourneyMapListBinding>() {

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ConsultItemJourneyMapListBinding
    ) {
        // The listener is attached once per holder, and the item arrives at click time, so it
        // reflects whatever data the holder is currently bound to.
        bindClick(holder) { _, item, _ ->
            // status 2: the map has not been reached yet
            if (item.status != 2) {
                // Only status 2 is refused here, while onBindViewHolder draws every status other
                // than 0 and 1 as locked, so the two checks do not cover the same set of values.
                JDJourneyStepListActivity.start(
                    context,
                    item.journeyId,
                    item.mapId
                )
            } else {
                QSToastUtil.show("旅行还未到达哦～")
            }
            // The context is copied to a local so the is-check can smart-cast it. The tracking
            // call runs after the status branch, so a click on an unreached map is reported too.
            val context = context
            if (context is ScreenAutoTracker) {
                JDJourneyTrackUtil.trackAdvertisingClick(
                    context,
                    item.mapId,
                    item.mapName,
                    "map"
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ConsultItemJourneyMapListBinding,
        data: JDJourneyMapListEntity,
        position: Int
    ) {
        // layoutPosition is used rather than the position parameter, so the first row shows 1, the
        // tenth shows 10, and so on.
        val showPosition = holder.layoutPosition + 1
        binding.tvMapNum.text = showPosition.toString()
        // Position 22 gets "nd", so this row reads 22 with "nd" beside it.
        binding.tvMapNumEn.text = getNumEnAfter(showPosition)
        binding.tvMapName.text = data.mapName
        // 0: studying, 1: done, anything else: locked
        when (data.status) {
            0 -> {
                binding.ivNumBg.setImageResource(R.drawable.journey_tt_unlocked)
                binding.ivMapStatus.setImageResource(R.drawable.journey_map_status_studying_light)
                // The plain resource gives the row its look right away, and the skin attribute
                // then ties the view to the current QMUI skin so a skin change can restyle it.
                binding.ivMapStatus.skin {
                    src(R.attr.jd_skin_journey_map_status_studying)
                }
                // Each text view gets a direct colour followed by a skin attribute, the same
                // pairing used for the icon.
                binding.tvMapNum
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_map_num_enable_light)
                    )
                binding.tvMapNumEn
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_map_num_enable_light)
                    )
                binding.tvMapName
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_title_light)
                    )
                binding.tvMapNum.skin {
                    textColor(R.attr.jd_skin_journey_map_num_enable)
                }
                binding.tvMapNumEn.skin {
                    textColor(R.attr.jd_skin_journey_map_num_enable)
                }
                binding.tvMapName.skin {
                    textColor(R.attr.jd_skin_journey_title)
                }
            }
            1 -> {
                binding.ivNumBg.setImageResource(R.drawable.journey_tt_unlocked)
                binding.ivMapStatus.setImageResource(R.drawable.journey_map_status_done_light)
                binding.ivMapStatus.skin {
                    src(R.attr.jd_skin_journey_map_status_done)
                }
                binding.tvMapNum
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_map_num_enable_light)
                    )
                binding.tvMapNumEn
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_map_num_enable_light)
                    )
                binding.tvMapName
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_title_light)
                    )
                binding.tvMapNum.skin {
                    textColor(R.attr.jd_skin_journey_map_num_enable)
                }
                binding.tvMapNumEn.skin {
                    textColor(R.attr.jd_skin_journey_map_num_enable)
                }
                binding.tvMapName.skin {
                    textColor(R.attr.jd_skin_journey_title)
                }
            }
            else -> {
                // This branch catches status 2 and any unexpected value, greying the number, the
                // suffix and the name alike.
                binding.ivNumBg.setImageResource(R.drawable.journey_tt_locked)
                binding.ivMapStatus.setImageResource(R.drawable.journey_status_lock)
                binding.ivMapStatus.skin {
                    src(R.attr.jd_skin_journey_map_status_locked)
                }
                binding.tvMapNum
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_map_text_gg_light)
                    )
                binding.tvMapNumEn
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_map_text_gg_light)
                    )
                binding.tvMapName
                    .setTextColor(
                        ContextCompat
                            .getColor(context, R.color.jd_skin_journey_map_text_gg_light)
                    )
                binding.tvMapNum.skin {
                    textColor(R.attr.jd_skin_journey_text_gg)
                }
                binding.tvMapNumEn.skin {
                    textColor(R.attr.jd_skin_journey_text_gg)
                }
                binding.tvMapName.skin {
                    textColor(R.attr.jd_skin_journey_text_gg)
                }
            }
        }
    }

    // English ordinal suffix for the given number
    private fun getNumEnAfter(num: Int): String {
        // The last digit picks the suffix, and the last two digits catch the teen exceptions. For
        // 21, qu is 1 and yu is 21, giving "st". For 111, yu is 11, giving "th". For 112, yu is
        // 12, giving "th". For 23, the result is "rd".
        val qu = num % 10
        val yu = num % 100
        if (qu == 1 && yu != 11) {
            return "st"
        }
        if (qu == 2 && yu != 12) {
            return "nd"
        }
        // A number of 0 or below never matches 1, 2 or 3, because Kotlin's % keeps the sign, so it
        // falls through to "th".
        return if (qu == 3 && yu != 13) {
            "rd"
        } else {
            "th"
        }
    }

}
