/*
 * Binds a video row through a generated view binding found on itemView. It shows the cover, title,
 * creation date and the view count with the 人看过 suffix. A duration badge appears only for positive
 * durations. The attach and detach hooks are empty, so this row never listens to the player.
 */
package com.valneno.smileback.home.column.consultant.adapter.holder

import android.view.View
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeItemConsultantColumnVideoBinding
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.DateUtils

/**
 * 专栏视频
 */
class JDConsultantColumnVideoHolder(adapter: JDConsultantColumnAdapter, view: View) :
    JDConsultantColumnBaseHolder(adapter, view) {

    companion object {
        const val layoutId = R.layout.jd_home_item_consultant_column_video
    }

    override fun convert(item: MultiItemEntity) {
        super.convert(item)
        if (item is JDHomeMediaEntity) {

            // The binding is obtained from itemView on every convert and replaces id lookups with
            // typed fields.
            val binding: JdHomeItemConsultantColumnVideoBinding =
                JdHomeItemConsultantColumnVideoBinding::class.java.findBinding(itemView)

            binding.ivVideoCover.loadImage(item.cover)

            binding.tvVideoTitle.text = item.title

            binding.tvVideoTime.text = DateUtils.mill2YMD(item.createTime)

            binding.tvViewCount.text = "${adapter.formatViewCount(item.viewCount)}人看过"

            item.duration.let {
                // Null counts as 0, so a null, zero or negative duration hides the badge. For
                // example, 90000 ms is positive, so the badge shows text from millToMS.
                val hasDuration = (it ?: 0L) > 0L
                binding.durationTextView.visibility = if (hasDuration) View.VISIBLE else View.GONE
                if (hasDuration) {
                    binding.durationTextView.text = DateUtils.millToMS(it)
                }
            }
        }
    }

    /**
     * Overridden as empty, so the video row takes no part in the attach and detach player handling
     * used by the audio row.
     */
    override fun onViewAttachedToWindow() {}

    override fun onViewDetachedFromWindow() {}
}
