package com.valneno.module.mood.calendar.adapter

import android.content.res.ColorStateList
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodCalendarItemTagEventBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage

/**
 * Renders the event tags inside a mood record row, showing the title and an image loaded from
 * imageUrl. When a mood is set, the text color, the image tint and the border all take that mood's
 * color.
 */
class JDMoodCalendarTagEventAdapter :
    BaseQuickAdapter<JDMoodMainData.EventTag, BaseViewHolder>(R.layout.jd_mood_calendar_item_tag_event) {


    /**
     * Set by the parent row before setNewData. While it is null, no colors are applied, so a
     * recycled view keeps its earlier colors.
     */
    var mood: JDMoodConfig.Mood? = null


    override fun convert(helper: BaseViewHolder, item: JDMoodMainData.EventTag?) {
        item ?: return
        val binding = helper.itemView.findBinding<JdMoodCalendarItemTagEventBinding>()
        binding.textView.text = item.title
        binding.imageView.loadImage(item.imageUrl)

        mood?.let {
            binding.textView.setTextColor(it.color)
            binding.imageView.imageTintList = ColorStateList.valueOf(it.color)
            binding.bgView.setBorderColor(it.color)
        }
    }
}
