/*
 * Adapter for recommended-consultant cards: one avatar card for each item, plus one extra trailing
 * card that shows a skinned "more" image.
 */
package com.valneno.module.consult.center.consultants

import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemConsultantsRecommendCardBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage

/**
 * 推荐咨询师卡片
 */
class JDConsultantRecommendCardAdapter(data: List<RecommendVos>?) : BaseSingleTypeAdapter<RecommendVos, ItemConsultantsRecommendCardBinding>(data) {
    /**
     * An empty list gives no cards, not a lone "more" card; otherwise one slot is added, so 3
     * items give 4 cards.
     */
    override fun getItemCount(items: List<RecommendVos>): Int {
        return if (items.isEmpty()) {
            0
        } else {
            1 + items.size
        }
    }

    /**
     * Nothing is prepared when a holder is created; all view work happens at bind time.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemConsultantsRecommendCardBinding
    ) {
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemConsultantsRecommendCardBinding,
        data: RecommendVos,
        position: Int

    ) {
        // the extra last item is the "more" card
        if (position == itemCount - 1) {
            // In the extra slot the image does not come from data; setSkinSrc gets a light and a
            // dark drawable for the same icon.
            binding.avatar.setSkinSrc(R.drawable.consult_recommend_more, R.drawable.consult_recommend_more_dark)
        } else {
            binding.avatar.loadImage(JDNetwork.getImageURL(data.thumbUrl))
        }
    }

}
