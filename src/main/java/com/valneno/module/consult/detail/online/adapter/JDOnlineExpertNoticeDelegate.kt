/*
 * Rebuilds the notice row on every bind. It adds one numbered text view per entry in
 * serviceInfo.comment to a container, and hides the container when there is nothing to show.
 */
package com.valneno.module.consult.detail.online.adapter

import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailNoticeItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinTextView

class JDOnlineExpertNoticeDelegate(
    private val adapter: JDConsultOnlineExpertDetailAdapter
) : BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailNoticeItemBinding>() {

    override fun getItemType(): String = "notice"

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailNoticeItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // Holders are reused, so the old rows must be cleared first; without this, each bind would
        // append another copy of the notices.
        binding.layoutOtherConsultNotice.removeAllViews()
        // A null serviceInfo, a null comment list or an empty one all hide the container.
        if (data.data.serviceInfo?.comment.isNullOrEmpty()) {
            binding.layoutOtherConsultNotice.isVisible = false
        } else {
            binding.layoutOtherConsultNotice.isVisible = true
            // For example, the comments ["A", "B"] produce "1. A" and "2. B", each full width with
            // wrapped height.
            data.data.serviceInfo?.comment?.forEachIndexed { index, s ->
                binding.layoutOtherConsultNotice.addView(
                    QSSkinTextView(binding.layoutOtherConsultNotice.context).apply {
                        textSize = 11f
                        setSkinTextColor(0xFF808080, 0xFF999999)
                        text = "${index + 1}. $s"
                    }, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only rows after the first get a 10dp gap above them, so the block starts
                        // flush with the top of the container.
                        if (index > 0) topMargin = dp2px(10)
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailNoticeItemBinding
    ) {

    }

}
