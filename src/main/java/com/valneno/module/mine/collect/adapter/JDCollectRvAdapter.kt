/*
 * Binds collected items to card layouts in a multi-type RecyclerView adapter. The constructor
 * registers one layout per item type. convert then fills the matching view binding with category,
 * title, date and view count, and sets a click that opens the matching detail screen with the
 * content id and type.
 */
package com.valneno.module.mine.collect.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.mine.collect.model.JDCollectEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMineCollectItemArticleBinding
import com.valneno.smileback.databinding.JdMineCollectItemAudioBinding
import com.valneno.smileback.databinding.JdMineCollectItemVideoBinding
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.onClick

class JDCollectRvAdapter: BaseMultiItemQuickAdapter<JDCollectEntity, BaseViewHolder>(ArrayList()) {
    init {
        // item types: 1 article, 3 audio, 2 video, 666 unsupported
        addItemType(1,R.layout.jd_mine_collect_item_article)
        addItemType(3,R.layout.jd_mine_collect_item_audio)
        addItemType(2,R.layout.jd_mine_collect_item_video)
        // Type 666 has a layout but no branch in convert, so its view is shown with no data bound.
        addItemType(666,R.layout.jd_common_view_not_support)
    }
    override fun convert(holder: BaseViewHolder, item: JDCollectEntity?) {
        // A null item returns early and leaves the recycled view unchanged.
        val entity = item ?: return
        // The layout is picked by item type, but this switch reads entity.type, so each branch
        // assumes the two agree.
        when(entity.type){
            1 -> {
                val binding = holder.itemView.findOrCreateBinding<JdMineCollectItemArticleBinding>()
                binding.nameView.text = entity.categoryName
                binding.titleView.text = entity.title
                binding.dateView.text = entity.createTimeForShow
                binding.countView.text = entity.viewCount.toString()
                // The click is set again on every bind, so a recycled view opens the entity it now
                // shows.
                holder.itemView.onClick{
                    JDHomeArticleDetailActivity.start(mContext, entity.contentId, entity.type)
                }
            }
            3 -> {
                val binding = holder.itemView.findOrCreateBinding<JdMineCollectItemAudioBinding>()
                binding.nameView.text = entity.categoryName
                binding.titleView.text = entity.title
                binding.dateView.text = entity.createTimeForShow + " · " + DateUtils.millToM_CN(entity.duration)
                binding.countView.text = entity.viewCount.toString()
                holder.itemView.onClick{
                    JDHomeAudioDetailActivity.start(mContext, entity.contentId, entity.type)
                }
            }
            2 -> {
                val binding = holder.itemView.findOrCreateBinding<JdMineCollectItemVideoBinding>()
                binding.nameView.text = entity.categoryName
                binding.titleView.text = entity.title
                binding.dateView.text = entity.createTimeForShow
                binding.countView.text = entity.viewCount.toString()
                // Elvis binds tighter than >, so a null duration counts as 0 and hides the time
                // label.
                if (entity.duration ?: 0L > 0L) {
                    binding.timeView.visibility = View.VISIBLE
                    binding.timeView.text = DateUtils.millToMS(entity.duration)
                } else {
                    binding.timeView.visibility = View.GONE
                }
                // Uses the avatar image when cover is null.
                binding.imageView.loadImage(entity.cover ?: entity.avatar)
                holder.itemView.onClick{
                    // Only this branch turns a null contentId into an empty string.
                    JDHomeVideoDetailActivity.start(mContext, entity.contentId.orEmpty(), entity.type)
                }
            }
        }
    }
}
