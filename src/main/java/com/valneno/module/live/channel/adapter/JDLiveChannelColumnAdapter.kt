/*
 * Binds channel list rows in which the entity's status code decides the title weight, the overlay
 * icons, the price view, the time text, the count text and which status label shows. Clicks are
 * wired once per created holder and passed to the constructor callback. onBindViewHolder
 * recomputes every status-dependent view on each bind, so recycled rows carry over no earlier
 * state.
 */
package com.valneno.module.live.channel.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveChannelItemDrawerLiveBinding
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.DateUtils

@SuppressLint("SetTextI18n")
class JDLiveChannelColumnAdapter(private val onClickListener: (View, JDLiveChannelEntity) -> Unit) :
    BaseSingleTypeAdapter<JDLiveChannelEntity, JdLiveChannelItemDrawerLiveBinding>() {
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdLiveChannelItemDrawerLiveBinding
    ) {
        // Only the view and model reach the callback. The position the helper supplies is dropped.
        bindClick(holder) { view, model, position ->
            onClickListener.invoke(view, model)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdLiveChannelItemDrawerLiveBinding,
        data: JDLiveChannelEntity,
        position: Int
    ) {
        // Status 3 and 4 each drive several separate views below, so a new status value must be
        // handled in each place.
        val status = data.status
        binding.tvLiveTitle.text = data.liveName
        binding.tvLiveTitle.typeface = if (status == 3) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        binding.ivLiveImage.loadImage(data.liveImgShow)
        binding.ivLivingImage.isVisible = status == 3
        binding.viewPlayIcon.isVisible = status == 4

        binding.livePriceView.setData(data)
        // setData still runs for status 4 rows. The view is only hidden, so its content is
        // refreshed but not shown.
        binding.livePriceView.isGone = status == 4



        if (status == 3) {
            binding.tvSeeCountLiving.setSkinTextColor(0xFF424875, 0xFFAEC0C3)
            // For status 3 the time reads start-end, e.g. two formatted times joined by a hyphen.
            // Every other status shows only the formatted start time.
            binding.tvLiveTime.text =
                "${DateUtils.liveStartTimeFormat(data.startTime)}-${DateUtils.liveStartTimeFormat(data.endTime)}"
        } else {
            binding.tvSeeCountLiving.setSkinTextColor(0xFF646568, 0xFF646568)
            binding.tvLiveTime.text =
                "${DateUtils.liveStartTimeFormat(data.startTime)}"
        }

        when (status) {
            3 -> {
                binding.tvSeeCountLiving.text =
                    "${JDLiveUtils.formatPersonCount(data.popularityCount)}人在看"
                binding.tvStatus.isVisible = false
                binding.tvStatusTag.isVisible = true
                binding.tvStatusTag.setText(R.string.live_status_living)
            }
            4 -> {
                binding.tvSeeCountLiving.text = "${JDLiveUtils.formatPersonCount(data.popularityCount)}人已看"
                binding.tvStatus.isVisible = false
                binding.tvStatusTag.isVisible = true
                // For status 4 the tag depends on isFree: a value of 1 picks the play-back string,
                // and any other value picks the finished string.
                binding.tvStatusTag.setText(
                    if (data.isFree == 1) R.string.live_status_play_back
                    else R.string.live_status_finished
                )
            }
            2 -> {
                // Only status 2 uses subscribeCount, and it swaps which status view is visible.
                binding.tvSeeCountLiving.text =
                    "${JDLiveUtils.formatPersonCount(data.subscribeCount)}人想看"
                binding.tvStatus.isVisible = true
                binding.tvStatus.setText(R.string.live_status_notice)
                binding.tvStatusTag.isVisible = false
            }
            else -> {
                // Any status other than 2, 3 or 4 lands here. It uses popularityCount with the
                // same suffix as status 2 and the not-started tag.
                binding.tvSeeCountLiving.text =
                    "${JDLiveUtils.formatPersonCount(data.popularityCount)}人想看"
                binding.tvStatus.isVisible = false
                binding.tvStatusTag.isVisible = true
                binding.tvStatusTag.setText(R.string.live_status_not_start)
            }
        }

    }
}
