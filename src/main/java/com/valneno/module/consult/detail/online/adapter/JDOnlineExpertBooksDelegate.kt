/*
 * Binds the "books" section of the expert detail list: a text block held to 8 lines, with a toggle
 * that expands it to full length. The expand flag is stored on the entity, so the click handler
 * and onBindViewHolder both read it, and a recycled view gets back the right line limit. The
 * toggle is shown only after layout shows the text was cut off or is already expanded.
 */
package com.valneno.module.consult.detail.online.adapter

import androidx.core.view.isVisible
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailBooksItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDOnlineExpertBooksDelegate(private val adapter: JDConsultOnlineExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailBooksItemBinding>() {
    override fun getItemType(): String {
        return "books"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailBooksItemBinding
    ) {
        // Flips the entity's flag and then applies the same line limit and label as binding does,
        // so the change appears right away without a rebind.
        bindClick(holder, binding.layoutExpand) { _, data, _ ->
            data.isExpand = !data.isExpand
            if (data.isExpand) {
                binding.tvBooksInfo.maxLines = Integer.MAX_VALUE
            } else {
                binding.tvBooksInfo.maxLines = 8
            }
            this.changeExpandBtnStatus(binding, data)
        }

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailBooksItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // The line limit is set before the text, so the layout check that runs later measures the
        // limited view.
        if (data.isExpand) {
            binding.tvBooksInfo.maxLines = Integer.MAX_VALUE
        } else {
            binding.tvBooksInfo.maxLines = 8
        }
        this.changeExpandBtnStatus(binding, data)
        binding.tvBooksInfo.text = data.data.books
        // Show the expand button when the text is truncated or already expanded
        binding.tvBooksInfo.post {
            // Say the text has 12 lines and is collapsed. If the eighth line, the last one
            // visible, reports ellipsized characters, the count is above zero and the button
            // appears. If there is no layout yet, the default of 1 also shows the button.
            val ellipsisCount = binding.tvBooksInfo.layout
                ?.getEllipsisCount(binding.tvBooksInfo.lineCount - 1) ?: 1
            val isShowExpand = data.isExpand || ellipsisCount > 0
            binding.layoutExpand.isVisible = isShowExpand
        }
    }

    private fun changeExpandBtnStatus(
        binding: JdConsultOnlineExpertDetailBooksItemBinding,
        entity: ExpertContentMultiEntity
    ) {
        // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, animated
        // rather than set at once.
        if (entity.isExpand) {
            binding.tvExpand.text = "收起全部"
            binding.ivExpand.animate().rotation(180f)
        } else {
            binding.tvExpand.text = "展开全部"
            binding.ivExpand.animate().rotation(0f)
        }
    }
}
