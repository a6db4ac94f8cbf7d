/*
 * Binds one recommended-category card on a follow page with no data: avatar, name, follower and
 * favourite counts, the follow button and, when the item has details, a nested article list. The
 * card's palette and its dot colour both cycle every three rows from a position shifted down by
 * one. Taps go to the adapter's onFollowRecommendClickListener with the "noattention" source, and
 * each bound card is registered with the exposure tracker under ops_0008.
 */
package com.valneno.smileback.home.main.follow.adapter.holder

import android.view.View
import com.valneno.module.home.main.adapter.JDHomeFollowColumnArticleAdapter
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeItemFollowEmptyRecommendBinding
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendBaseHolder
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.FormatUtil
import com.qmuiteam.qmui.kotlin.onClick

/**
 * 关注页没数据
 */
class JDHomeFollowEmptyRecommendHolder(
    adapter: JDHomeRecommendRvAdapter,
    view: View,
    val exposure: QSTrackerExposure
) :
    JDHomeRecommendBaseHolder(adapter, view) {

    companion object {
        @JvmField
        val layoutId = R.layout.jd_home_item_follow_empty_recommend
    }

    override fun convert(item: JDHomeMediaEntity?) {
        // The base class is called before the null check, so it also sees null items.
        super.convert(item)
        if (item == null) return
        // Shifted by one for palette, clicks and exposure: adapter position 1 becomes 0. If the
        // holder is unbound the adapter gives -1, so this is -2, and -2 % 3 is -2 in Kotlin, which
        // falls to the else palettes below.
        val position = bindingAdapterPosition - 1
        val binding = itemView.findBinding<JdHomeItemFollowEmptyRecommendBinding>()
        binding.imageView.loadImage(item.avatar)
        binding.nameView.text = item.categoryName
        // A null attentionCount shows as 0, while favoritesCount is passed as it is.
        binding.desView.text =
            "${FormatUtil.peopleW(item.attentionCount ?: 0)} 关注  ${
                FormatUtil.peopleW(item.favoritesCount)
            } 收藏"

        //关注按钮状态
        changeFollow(binding, item.isFollowed)

        //item如果没数据则不展示底部布局
        if (item.details.isNullOrEmpty()) {
            // A null or empty details list hides the bottom area; the nested list keeps its old
            // data but is not shown.
            binding.bottomLayout.visibility = View.GONE
        } else {
            binding.bottomLayout.visibility = View.VISIBLE
            // This local shadows the constructor's adapter only within this else block; the click
            // handlers below use the outer adapter, not this one.
            var adapter = binding.recyclerView.adapter
            // A recycled view keeps its nested adapter, so one is created only the first time a
            // card is bound.
            if (adapter !is JDHomeFollowColumnArticleAdapter) {
                adapter = JDHomeFollowColumnArticleAdapter()
                binding.recyclerView.adapter = adapter
            }
            //设置颜色
            when (position % 3) {
                1 -> {
                    adapter.dotColor = 0x4D6288DB
                }
                2 -> {
                    adapter.dotColor = 0x4DA291C1
                }
                else -> {
                    adapter.dotColor = 0x4DBF747A
                }
            }
            // Replaces the nested list's data with this item's details on every bind.
            adapter.setNewData(item.details)
        }

        //设置颜色
        when (position % 3) {
            1 -> {
                binding.contentLayout.setSkinBackgroundColor(0xFFE6EBF7, 0xFF242F4F)
            }
            2 -> {
                binding.contentLayout.setSkinBackgroundColor(0xFFF0ECF7, 0xFF313556)
            }
            else -> {
                binding.contentLayout.setSkinBackgroundColor(0xFFF4E8E8, 0xFF433C4F)
            }
        }

        //交互
        binding.apply {
            contentLayout.onClick {
                // Sends the position captured at bind time, so a card moved later still reports
                // its old index.
                adapter.onFollowRecommendClickListener?.onClickItem(
                    item,
                    it,
                    "noattention",
                    position
                )
            }
            followView.onClick {
                // The callback rereads item.isFollowed, so the listener must update the entity
                // before invoking it.
                adapter.onFollowRecommendClickListener?.onClickFollowBtn(
                    it,
                    item
                ) { changeFollow(binding, item.isFollowed) }
            }
        }

        exposure.display(
            binding.root,
            "ops_0008",
            position,
            item.categoryId,
            "category"
        )
    }

    /**
     * Both branches set all five properties, so a reused card never keeps the other state's
     * colours, icon or label.
     */
    fun changeFollow(
        binding: JdHomeItemFollowEmptyRecommendBinding,
        followed: Boolean
    ) {
        if (followed) {
            binding.apply {
                followView.setSkinBackgroundColor(0x14171D33, 0x33F5B9BE)
                followImageView.setSkinTint(0x80171D33, 0x80F5B9BE)
                followTextView.setSkinTextColor(0x80171D33, 0x80F5B9BE)
                followImageView.setImageResource(R.drawable.jd_home_main_follow_added)
                followTextView.setText(R.string.home_followed)
            }
        } else {
            binding.apply {
                followView.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                followImageView.setSkinTint(0xFFFFFFFF, 0xFF191919)
                followTextView.setSkinTextColor(0xFFFFFFFF, 0xFF191919)
                followImageView.setImageResource(R.drawable.jd_home_main_follow_add)
                followTextView.setText(R.string.home_follow)
            }
        }
    }
}
