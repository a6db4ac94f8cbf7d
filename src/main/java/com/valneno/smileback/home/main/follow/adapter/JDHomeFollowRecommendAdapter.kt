/*
 * Binds rows of a recommended-column list: each non-null JDHomeMediaEntity shows its name, avatar
 * and follow state, with a colour palette picked from the row's adapter position. convert fills a
 * row, setColor applies light and dark values to the mask, top image and bottom area, and
 * changeFollow redraws the follow button. Taps on the row and on its follow button go to
 * onFollowRecommendClickListener, and each bound row is registered with the shared exposure
 * tracker.
 */
package com.valneno.smileback.home.main.follow.adapter

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeItemFollowRecommendColumnChildBinding
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerExposure

/**
 * 推荐关注栏目适配器
 */
class JDHomeFollowRecommendAdapter(data: MutableList<JDHomeMediaEntity>?, val exposure: QSTrackerExposure) :
    BaseQuickAdapter<JDHomeMediaEntity, BaseViewHolder>(
        R.layout.jd_home_item_follow_recommend_column_child,
        data
    ) {

    /**
     * Read only inside the click lambdas, so a listener set after binding still gets later taps;
     * while it is null, taps do nothing.
     */
    var onFollowRecommendClickListener: OnFollowRecommendItemClickListener? = null

    /**
     * Runs on every bind, so palette, follow state and handlers are all set again when a recycled
     * view gets a new item; a null item leaves the view as it was.
     */
    override fun convert(helper: BaseViewHolder, item: JDHomeMediaEntity?) {
        if (item == null) return
        val binding =
            helper.itemView.findBinding<JdHomeItemFollowRecommendColumnChildBinding>()
        binding.nameView.text = item.categoryName
        binding.imageView.loadImage(item.avatar)
        changeFollow(binding, item.isFollowed)

        //设置颜色
        when (helper.bindingAdapterPosition) {
            1 -> {
                setColor(
                    binding, 0xFFE6EBF7, 0xFF242F4F,
                    R.drawable.jd_home_main_follow_mask_2_light,
                    R.drawable.jd_home_main_follow_mask_2_dark
                )
            }
            2 -> {
                setColor(
                    binding, 0xFFF0ECF7, 0xFF313556,
                    R.drawable.jd_home_main_follow_mask_3_light,
                    R.drawable.jd_home_main_follow_mask_3_dark
                )
            }
            else -> {
                setColor(
                    binding, 0xFFF4E8E8, 0xFF433C4F,
                    R.drawable.jd_home_main_follow_mask_1_light,
                    R.drawable.jd_home_main_follow_mask_1_dark
                )
            }
        }
        binding.apply {
            root.onClick {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows later moves of the row.
                onFollowRecommendClickListener?.onClickItem(
                    item,
                    it,
                    "attention",
                    helper.bindingAdapterPosition
                )
            }

            // The callback rereads item.isFollowed when invoked, so the button only changes if the
            // listener has updated that flag before calling it.
            followView.onClick {
                onFollowRecommendClickListener?.onClickFollowBtn(
                    it,
                    item
                ) { changeFollow(binding, item.isFollowed) }
            }
        }
        // Position is taken at bind time and sent with the category id under the ops_0007 key.
        exposure.display(
            binding.root,
            "ops_0007",
            helper.bindingAdapterPosition,
            item.categoryId,
            "category"
        )
    }

    /**
     * Each pair is light value first, dark value second, so one call sets the row's palette for
     * both skins.
     */
    private fun setColor(
        binding: JdHomeItemFollowRecommendColumnChildBinding,
        colorLight: Long,
        colorDark: Long,
        srcLight: Int,
        srcDark: Int
    ) {
        binding.imageMaskView.setSkinSrc(srcLight, srcDark)
        binding.topImageView.setSkinTint(colorLight, colorDark)
        binding.bottomLayout.setSkinBackgroundColor(colorLight, colorDark)

    }

    /**
     * Both branches set the same five properties, so a recycled row never keeps colours, icon or
     * label from the other state.
     */
    fun changeFollow(
        binding: JdHomeItemFollowRecommendColumnChildBinding,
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
