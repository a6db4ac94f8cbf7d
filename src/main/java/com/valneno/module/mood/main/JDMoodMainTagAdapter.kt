/*
 * Shows a list of mood tags coloured by the current mood, and taking a tag off the list when its
 * row is tapped. Setting the mood rebinds every row. Until a mood is set, rows are left unbound.
 */
package com.valneno.module.mood.main

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.common.JDMoodTagGroup
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodMainItemTagBinding
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.onClick

class JDMoodMainTagAdapter constructor(
    private val removeListener: ((JDMoodTagGroup.JDMoodTag) -> Unit)
) : BaseQuickAdapter<JDMoodTagGroup.JDMoodTag, BaseViewHolder>(
    R.layout.jd_mood_main_item_tag
) {

    var mood: JDMoodConfig.Mood? = null
        set(value) {
            field = value
            // Every row's colours come from the mood, so all rows are redrawn.
            notifyDataSetChanged()
        }

    override fun convert(
        helper: BaseViewHolder,
        item: JDMoodTagGroup.JDMoodTag?
    ) {
        if (item == null) {
            return
        }
        val mood = this.mood ?: return
        val binding = helper.itemView.findOrCreateBinding<JdMoodMainItemTagBinding>()
        binding.textView.text = item.tagName
        binding.textView.setTextColor(mood.color)
        binding.imageView.imageTintList = ColorStateList.valueOf(mood.color)
        binding.bgView.setBackgroundColor(mood.tagBgColor)

        binding.root.onClick {
            // The position is read at click time, because earlier removals shift rows; -1 means
            // the row is no longer attached.
            var position = helper.adapterPosition
            if (position != -1) {
                this@JDMoodMainTagAdapter.remove(position)
            }
            // This runs even when nothing was removed.
            removeListener.invoke(item)
        }
    }
}
