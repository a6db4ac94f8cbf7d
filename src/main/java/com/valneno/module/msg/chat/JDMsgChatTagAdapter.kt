/*
 * Shows chat tags as clickable text chips, with the tag name as the chip text. Manual tags get red
 * text and border; other tags get neutral colors. Each color call takes two values for the view's
 * skin handling. A click passes the bound tag to onTagClickListener.
 */
package com.valneno.module.msg.chat

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.msg.databinding.JdMsgChatItemTagBinding
import com.valneno.module.msg.im.JDChatInfo
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.onClick

class JDMsgChatTagAdapter(
    items: List<JDChatInfo.Tag>,
    private val onTagClickListener: (JDChatInfo.Tag) -> Unit,
) : BaseQuickAdapter<JDChatInfo.Tag, BaseQuickViewBindingHolder2<JdMsgChatItemTagBinding>>(items) {
    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdMsgChatItemTagBinding>,
        position: Int,
        item: JDChatInfo.Tag?,
    ) {
        // A null item leaves a recycled chip showing its previous content.
        item ?: return
        val binding = holder.binding
        binding.root.text = item.name
        if (item.isManual) {
            binding.root.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
            binding.root.setSkinBorderColor(0x4DE64C4C, 0x4DE64C4C)
        } else {
            binding.root.setSkinTextColor(0xFF19191A, 0xFFFAFAFA)
            binding.root.setSkinBorderColor(0x4D171D33, 0x4DFFFFFF)
        }
        // The click handler is set again on each bind, so a recycled chip reports its current tag.
        binding.root.onClick { onTagClickListener(item) }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): BaseQuickViewBindingHolder2<JdMsgChatItemTagBinding> {
        // The holder inflates the item binding into parent.
        return BaseQuickViewBindingHolder2(JdMsgChatItemTagBinding::inflate, parent)
    }

}
