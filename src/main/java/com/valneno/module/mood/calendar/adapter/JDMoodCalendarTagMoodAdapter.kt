package com.valneno.module.mood.calendar.adapter

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodCalendarItemTagMoodBinding
import com.open.qskit.extension.findBinding

/**
 * Renders the mood tags inside a record row as titled labels. When a mood is set, the text takes
 * the mood color and the background takes smallTagBgColor.
 */
class JDMoodCalendarTagMoodAdapter :
    BaseQuickAdapter<JDMoodMainData.MoodTag, BaseViewHolder>(R.layout.jd_mood_calendar_item_tag_mood) {


    /**
     * While it is null, convert applies no colors, so recycled views keep whatever colors they had
     * before.
     */
    var mood: JDMoodConfig.Mood? = null


    override fun convert(helper: BaseViewHolder, item: JDMoodMainData.MoodTag?) {
        item ?: return
        val binding = helper.itemView.findBinding<JdMoodCalendarItemTagMoodBinding>()
        binding.textView.text = item.title

        mood?.let {
            binding.textView.setTextColor(it.color)
            binding.textView.setBackgroundColor(it.smallTagBgColor)
        }
    }
}
