/*
 * Shows the work-process section with a description that can be expanded. Each bind resets the
 * entity to collapsed, caps the text at 6 lines, then posts a check that runs after layout. If the
 * last shown line is ellipsized, the check shows the toggle and the fade mask. Tapping the toggle
 * flips isExpand on the entity, switches maxLines, refreshes the label, arrow and mask through
 * setMoreBtnStatus, and reports the click through the adapter's trackHelper.
 */
package com.valneno.module.consult.detail.platform.adapter

import android.view.View
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailMethodItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.onClick

class JDPlatformExpertMethodDelegate(private val adapter: JDConsultPlatformExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailMethodItemBinding>() {
    override fun getItemType() = "process and method"

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailMethodItemBinding
    ) {

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailMethodItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // Student identities get a different section title from other identities.
        binding.tvTypeTitle.text =
            if (JDConsultantIdentityUtil.isStudent(data.data.identity)) "工作过程" else "咨询过程与方式"
        // Forced back to collapsed on every bind, so an item that was expanded earlier starts
        // collapsed again when rebound or recycled.
        data.isExpand = false
        setMoreBtnStatus(binding, data)

        binding.tvTypeDesc.text = data.data.workProcess

        binding.tvTypeDesc.maxLines = 6

        // Show the expand button only when the text is truncated (or not laid out yet)
        binding.tvTypeDesc.post {
            // The layout is null if the view has not been laid out, so the elvis fallback of 1
            // counts it as truncated and the toggle is shown.
            val layout = binding.tvTypeDesc.layout
            // The last visible line is checked. For example, text needing 9 lines under maxLines 6
            // gives lineCount 6, and line index 5 reports a positive ellipsis count.
            val ellipsisCount = layout?.getEllipsisCount(binding.tvTypeDesc.lineCount - 1) ?: 1
            if (ellipsisCount > 0) {
                binding.layoutMoreType.visibility = View.VISIBLE
                // A new listener is set on each bind, replacing the one bound to the entity shown
                // before.
                binding.layoutMoreType.onClick {
                    data.isExpand = !data.isExpand
                    binding.tvTypeDesc.maxLines = if (data.isExpand) Integer.MAX_VALUE else 6
                    setMoreBtnStatus(binding, data)
                    adapter.trackHelper.trackButtonClick("viewmore") {
                        put("type", "workmode")
                    }
                }
                binding.ivMaskType.visibility = View.VISIBLE
            } else {
                binding.layoutMoreType.visibility = View.GONE
                binding.ivMaskType.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the label, the arrow rotation (180 when expanded, 0 when collapsed) and the mask
     * (visible only while collapsed) in step with data.isExpand.
     */
    private fun setMoreBtnStatus(
        binding: JdConsultPlatformExpertDetailMethodItemBinding,
        data: ExpertContentMultiEntity
    ) {
        binding.tvMoreType.text = if (data.isExpand) "收起" else "展开更多"
        binding.ivMoreType.animate().rotation(if (data.isExpand) 180F else 0F)
        binding.ivMaskType.visibility = if (!data.isExpand) View.VISIBLE else View.GONE
    }

}
