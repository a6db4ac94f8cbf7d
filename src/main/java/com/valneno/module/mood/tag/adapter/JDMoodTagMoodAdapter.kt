package com.valneno.module.mood.tag.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodTagItemMoodBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick

/**
 * Renders each mood tag as a text label whose background and text take the current mood's colors
 * while the tag is in the shared selection list, and fixed colors otherwise. Clicking toggles the
 * tag in that list, rebinds the row, then passes the view, new state and tag to the optional
 * listener.
 */
class JDMoodTagMoodAdapter(
    var mood: JDMoodConfig.Mood,
    val tags: MutableList<JDMoodMainData.MoodTag>,
    private val changeListener: ((View, Boolean, JDMoodMainData.MoodTag) -> Unit)? = null
) :
    BaseQuickAdapter<JDMoodMainData.MoodTag, BaseViewHolder>(R.layout.jd_mood_tag_item_mood) {

    override fun convert(helper: BaseViewHolder, item: JDMoodMainData.MoodTag?) {
        item ?: return

        val itemView = helper.itemView
        val itemBinding = findBinding(JdMoodTagItemMoodBinding::class.java, itemView)
        itemBinding.textView.text = item.title

        // Checked means membership in tags by equality, read again on every bind.
        val isChecked = tags.contains(item)
        if (isChecked) {
            itemBinding.textView.setBackgroundColor(mood.tagBgColor)
            itemBinding.textView.setTextColor(mood.color)
        } else {
            itemBinding.textView.setBackgroundColor(0xFFFFFFFF.toInt())
            itemBinding.textView.setTextColor(0xFF808080.toInt())
        }

        itemBinding.root.onClick { view ->
            val index = helper.adapterPosition
            // -1 means the holder has left the adapter, so the toggle is skipped.
            if (index == -1) {
                return@onClick
            }
            // Toggles from the value captured at bind; notifyItemChanged rebinds the row, which
            // refreshes it.
            val isChecked2 = !isChecked
            if (isChecked2) {
                tags.add(item)
            } else {
                tags.remove(item)
            }
            notifyItemChanged(index)
            changeListener?.invoke(view, isChecked2, item)
        }
    }
}
