/*
 * Lists only the chosen tags, each drawn in the current mood's text and background colors. Tapping
 * a chip removes it from this adapter's own data and reports the tag through removeListener, so
 * the owner can update any other selection state. Rows are left unbound until mood is set.
 */
package com.valneno.module.mood.tag.adapter

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.common.JDMoodTagGroup
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodTagItemSelectBinding
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.onClick

class JDMoodTagSelectAdapter :
    BaseQuickAdapter<JDMoodTagGroup.JDMoodTag, BaseViewHolder>(R.layout.jd_mood_tag_item_select) {
    var mood: JDMoodConfig.Mood? = null
    var removeListener: ((JDMoodTagGroup.JDMoodTag) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: JDMoodTagGroup.JDMoodTag?) {
        item ?: return
        // Without a mood the row is not bound at all.
        val mood = mood ?: return
        val binding = findOrCreateBinding(JdMoodTagItemSelectBinding::class.java, helper.itemView)
        binding.textView.text = item.tagName
        binding.textView.setTextColor(mood.color)
        binding.imageView.imageTintList = ColorStateList.valueOf(mood.color)
        binding.bgView.setBackgroundColor(mood.tagBgColor)

        binding.root.onClick {
            val adapterPosition = helper.adapterPosition
            // The row is removed only while the holder still has a position, but removeListener is
            // still told about the tag.
            if (adapterPosition != -1) {
                remove(adapterPosition)
            }
            removeListener?.invoke(item)
        }
    }
}
