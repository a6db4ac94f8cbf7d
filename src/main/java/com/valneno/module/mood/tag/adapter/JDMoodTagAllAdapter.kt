/*
 * Shows every available tag as a toggle, styled with the current mood's colors when selected and
 * neutrally otherwise. Selection lives in the shared selectIds set, which rows read at bind time
 * and clicks change in place. Each toggle is reported through changeListener, and removeTag lets
 * an outside list clear a selection and redraw just that row. Nothing is drawn until mood is set.
 */
package com.valneno.module.mood.tag.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.common.JDMoodTagGroup
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodTagItemNormalBinding
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil

class JDMoodTagAllAdapter :
    BaseQuickAdapter<JDMoodTagGroup.JDMoodTag, BaseViewHolder>(R.layout.jd_mood_tag_item_normal) {
    var mood: JDMoodConfig.Mood? = null
    /**
     * Only reassigning the set redraws every row; the adds and removes below change it in place,
     * so they redraw single rows themselves.
     */
    var selectIds: MutableSet<Int> = mutableSetOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var changeListener: ((JDMoodTagGroup.JDMoodTag, Boolean) -> Unit)? = null

    fun removeTag(tag: JDMoodTagGroup.JDMoodTag) {
        selectIds.remove(tag.tagId)
        // The row is found by tagId, so a tag not in data is only dropped from the set and nothing
        // is redrawn.
        val index = data.indexOfFirst { it.tagId == tag.tagId }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun convert(helper: BaseViewHolder, item: JDMoodTagGroup.JDMoodTag?) {
        item ?: return
        // Without a mood the row keeps whatever its recycled view last showed.
        val mood = mood ?: return
        val binding = findOrCreateBinding(JdMoodTagItemNormalBinding::class.java, helper.itemView)
        binding.textView.text = item.tagName
        // This value is captured for the click handler, so a click toggles from the state the row
        // was drawn in.
        val selected = selectIds.contains(item.tagId)
        if (selected) {
            binding.normalBgView.visibility = View.GONE
            binding.bgView.setBackgroundColor(mood.tagBgColor)
            binding.textView.setTextColor(mood.color)

            binding.imageView.setImageResource(R.drawable.jd_mood_tag_added)
            binding.imageView.imageTintList = ColorStateList.valueOf(mood.color)
        } else {
            binding.normalBgView.visibility = View.VISIBLE
            binding.bgView.setBackgroundColor(Color.TRANSPARENT)
            binding.textView.setTextColor(-14474201)

            binding.imageView.setImageResource(R.drawable.jd_mood_tag_add)
            binding.imageView.imageTintList = null
        }
        binding.root.onClick {
            val adapterPosition = helper.adapterPosition
            // A holder that no longer has a position is ignored, so a click during removal changes
            // nothing.
            if (adapterPosition == -1) {
                return@onClick
            }
            if (selected) {
                selectIds.remove(item.tagId)
                changeListener?.invoke(item, false)
            } else {
                // At most ten tags can be selected
                if (selectIds.size >= 10) {
                    QSToastUtil.show("只有十个位置哦")
                    return@onClick
                }
                selectIds.add(item.tagId)
                changeListener?.invoke(item, true)
            }
            // Rebinding this row recomputes selected, so the next click toggles the other way.
            notifyItemChanged(adapterPosition)
        }
    }
}
