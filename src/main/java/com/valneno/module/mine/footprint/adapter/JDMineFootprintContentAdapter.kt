/*
 * Binds content rows (video, audio or other) on top of the base adapter's date header and
 * selection handling. It picks the audio or video layout and builds a subtitle from the duration
 * and author. A click outside edit mode is reported to the tracker before the base adapter
 * navigates to item.url.
 */
package com.valneno.module.mine.footprint.adapter

import android.view.View
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mine.footprint.model.JDMineFootprintContentData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMineFootprintItemContentBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.FormatUtil

class JDMineFootprintContentAdapter :
    JDMineFootprintBaseAdapter<JDMineFootprintContentData>(R.layout.jd_mine_footprint_item_content) {

    override fun interceptClickJump(
        view: View,
        item: JDMineFootprintContentData,
        position: Int
    ): Boolean {
        // Reports a one-based order. Returning false lets the base adapter go on to navigate.
        QSTrackerSensorsClick.trackButtonClick(view, "news_click") {
            put("order", position + 1)
            put("content", item.title)
        }
        return false
    }

    override fun getDateText(item: JDMineFootprintContentData): String? {
        return item.detailBean?.dateText
    }

    override fun getDateId(item: JDMineFootprintContentData): String? {
        return item.detailBean?.footSort?.footId
    }

    override fun getJumpLink(item: JDMineFootprintContentData): String? {
        return item.url
    }

    override fun convert(helper: BaseViewHolder, item: JDMineFootprintContentData?) {
        // The base binding runs first, but its null return does not end this method, hence the
        // second null check.
        super.convert(helper, item)

        item ?: return

        val binding = findBinding(JdMineFootprintItemContentBinding::class.java, helper.itemView)

        val isVideo = item.isVideo()
        val isAudio = item.isAudio()

        // layout
        with(binding) {
            // Every item that is not audio uses the video layout, and the play icon appears only
            // for video.
            videoLayout.isVisible = !isAudio
            audioLayout.isVisible = isAudio
            videoPlayView.isVisible = isVideo
        }

        // image/text
        if (isAudio) {
            binding.audioImageView.loadImage(item.coverImg)
        } else {
            // Only the video branch passes an error drawable; audio covers load without one.
            binding.videoImageView.loadImage(
                item.coverImg,
                error = R.drawable.jd_mine_footprint_content_error
            )
        }

        binding.titleView.text = item.title

        binding.nameView.text = buildString {
            // video/audio time
            val duration = item.duration
            // Example: a positive duration gives "<formatted duration> • <author>", while zero or
            // a negative value leaves the author alone.
            if (duration > 0) {
                append(FormatUtil.durationText(duration))
                append(" • ")
            }
            // author
            append(item.author)
        }

    }

}
