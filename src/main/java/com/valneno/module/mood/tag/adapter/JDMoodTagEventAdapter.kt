/*
 * Renders each event tag as an icon and title, tinted with the current mood's colors when the tag
 * is in the shared selection list and with fixed colors otherwise. A click toggles the tag in that
 * list, rebinds the row, then reports the view, new state and tag to the optional listener.
 */
package com.valneno.module.mood.tag.adapter

import android.content.res.ColorStateList
import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodTagItemEventBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

/**
 * tags holds the selected tags, not the displayed data, and clicks edit it in place; a new mood
 * value shows only when rows are rebound.
 */
class JDMoodTagEventAdapter(
    var mood: JDMoodConfig.Mood,
    val tags: MutableList<JDMoodMainData.EventTag>,
    private val changeListener: ((View, Boolean, JDMoodMainData.EventTag) -> Unit)? = null
) :
    BaseQuickAdapter<JDMoodMainData.EventTag, BaseViewHolder>(R.layout.jd_mood_tag_item_event) {

    override fun convert(helper: BaseViewHolder, item: JDMoodMainData.EventTag?) {
        item ?: return

        val itemView = helper.itemView
        val itemBinding = findBinding(JdMoodTagItemEventBinding::class.java, itemView)
        itemBinding.textView.text = item.title
        itemBinding.imageView.loadImage(item.imageUrl)

        val isChecked = tags.contains(item)
        if (isChecked) {
            itemBinding.imageView.imageTintList = ColorStateList.valueOf(mood.color)
            itemBinding.root.setBackgroundColor(mood.tagBgColor)
            itemBinding.textView.setTextColor(mood.color)
        } else {
            itemBinding.imageView.imageTintList = ColorStateList.valueOf(0xFF808080.toInt())
            itemBinding.root.setBackgroundColor(0xFFFFFFFF.toInt())
            itemBinding.textView.setTextColor(0xFF808080.toInt())
        }

        itemBinding.root.onClick { view ->
            val index = helper.adapterPosition
            // A position of -1 means the holder is no longer bound, so the click is ignored.
            if (index == -1) {
                return@onClick
            }
            // isChecked was captured at bind time; the rebind from notifyItemChanged refreshes it
            // before the next click.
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
