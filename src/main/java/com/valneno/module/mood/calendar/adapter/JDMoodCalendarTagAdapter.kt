/*
 * Binds mood tag items in a calendar list by writing each tag's name into the item binding and
 * painting it with the text and background colors held by the adapter.
 */
package com.valneno.module.mood.calendar.adapter

import androidx.annotation.ColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.mood.common.JDMoodTagGroup
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodCalendarItemTagBinding
import com.open.qskit.extension.findOrCreateBinding

class JDMoodCalendarTagAdapter : BaseQuickAdapter<JDMoodTagGroup.JDMoodTag, BaseViewHolder>(R.layout.jd_mood_calendar_item_tag) {

    /**
     * Both colors are shared by all items and start at 0, a fully transparent color int, so set
     * them before items are bound.
     */
    @ColorInt var tagColor: Int = 0
    @ColorInt var tagBgColor: Int = 0

    override fun convert(helper: BaseViewHolder, item: JDMoodTagGroup.JDMoodTag?) {
        if (item == null) return
        with(helper.itemView.findOrCreateBinding<JdMoodCalendarItemTagBinding>()) {
            textView.text = item.tagName
            textView.setTextColor(tagColor)
            bgView.setBackgroundColor(tagBgColor)
        }
    }
}
