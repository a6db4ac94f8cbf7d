/*
 * Renders the impression row of the online expert detail list as a nested RecyclerView of
 * team-member cards, and reports scroll and tap events through the outer adapter's trackHelper.
 * The delegate keeps the most recently bound detail data in a field. The tap callback is created
 * only once, with the first inner adapter, so it reads that field to open the impression dialog
 * with current data. Each inner card shows a recommendation, an avatar, a name and an optional
 * online-time label.
 */
package com.valneno.module.consult.detail.online.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.online.dialog.JDConsultOnlineExpertImpressionListDialog
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailImpressionItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailImpressionItemItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage

class JDOnlineExpertImpressionDelegate(
    private val adapter: JDConsultOnlineExpertDetailAdapter
) : BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailImpressionItemBinding>() {

    /**
     * Overwritten on every bind and read by the tap callback when the user taps, so a reused inner
     * adapter still passes the latest detail data to the dialog.
     */
    private var data: JDConsultantDetailData? = null

    override fun getItemType(): String = "impression"

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailImpressionItemBinding
    ) {
        // Registered in onCreateViewHolder rather than onBindViewHolder, which runs on every bind,
        // so scroll listeners do not stack up on a reused holder.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Every scroll that comes to rest sends one "slide_evaluation" event through
                    // both tracking calls, and other scroll states are ignored.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        adapter.trackHelper.trackButtonClick("slide_evaluation")
                        adapter.trackHelper.trackSelfActionClick(
                            binding.rvContent,
                            null,
                            null,
                            "slide_evaluation"
                        )
                    }

                    else -> {}
                }
            }
        })
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailImpressionItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        this.data = data.data
        // A recycled holder already carries an inner Adapter, so only its list is replaced, and
        // the tap callback built on the first bind is kept.
        if (binding.rvContent.adapter is Adapter) {
            val adapter = binding.rvContent.adapter as Adapter
            adapter.submitList(data.data.impressionFormatList)
        } else {
            // Inside this lambda, this.adapter means the delegate's outer adapter, not the local
            // val adapter that shadows it. The index i lets the dialog open at the tapped card,
            // and the tapped TeamMemberVo itself is ignored.
            val adapter = Adapter(data.data.impressionFormatList) { v, _, i ->
                this.adapter.trackHelper.trackButtonClick("evaluation")
                this.adapter.trackHelper.trackSelfActionClick(
                    v,
                    null,
                    null,
                    "evaluation"
                )
                JDConsultOnlineExpertImpressionListDialog.show(v.context, this.data, i)
            }
            binding.rvContent.adapter = adapter
        }
    }

    /**
     * The list may be null, and block receives the tapped view, the item and its position.
     */
    private class Adapter(
        list: MutableList<JDConsultantDetailData.TeamMemberVo>?,
        val block: (View, JDConsultantDetailData.TeamMemberVo, Int) -> Unit
    ) : BaseSingleTypeAdapter<JDConsultantDetailData.TeamMemberVo, JdConsultOnlineExpertDetailImpressionItemItemBinding>(
        list
    ) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertDetailImpressionItemItemBinding
        ) {
            // The callback is wired once per inner holder, not on each bind.
            bindClick(holder, block = block)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertDetailImpressionItemItemBinding,
            data: JDConsultantDetailData.TeamMemberVo,
            position: Int
        ) {
            binding.tvDesc.text = data.recommendation
            binding.ivAvatar.loadImage(data.thumbUrl)
            binding.tvName.text = data.name
            binding.tvYear.text = data.onLineTime
            // Text is assigned before visibility, so a recycled card never keeps an old value; a
            // null or empty onLineTime hides the label.
            binding.tvYear.isVisible = data.onLineTime.isNullOrEmpty().not()
        }
    }

}
