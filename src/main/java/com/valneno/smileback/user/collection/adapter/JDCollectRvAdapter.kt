/*
 * Binds favourite entries into a list whose row layout is chosen by each entry's `type`. Type 1 is
 * an article row, type 3 an audio row with its duration and type 2 a video row with a cover and
 * duration. Type 666 is a placeholder layout. Every row hides its divider when it is the last item
 * in `mData`, and it registers `tvCategory` as a child click.
 */
package com.valneno.smileback.user.collection.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.collection.model.JDCollectEntity
import com.open.qskit.extension.loadImg
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.onClick

/**
 * 收藏
 */
class JDCollectRvAdapter : BaseMultiItemQuickAdapter<JDCollectEntity, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(1, R.layout.jd_user_item_rv_collect_article)
        addItemType(3, R.layout.jd_user_item_rv_collect_audio)
        addItemType(2, R.layout.jd_user_item_rv_collect_video)
        // 不支持的类型
        addItemType(666, R.layout.jd_common_view_not_support)
    }

    /**
     * For a type with no branch below, including 666, nothing is bound, and only the category
     * click is registered.
     */
    override fun convert(helper: BaseViewHolder, item: JDCollectEntity?) {
        if (item != null) {
            when (item.type) {
                1 -> {
                    helper.setText(R.id.tvCategory, item.categoryName)
                        .setText(R.id.tvTitle, item.title)
                        .setVisible(R.id.divider, helper.layoutPosition != mData.size - 1)
                    // 文章类型点击整项进入文章详情
                    helper.itemView.onClick {
                        // Only article rows open the article detail screen on a whole-row click.
                        // Audio and video rows get no row click here.
                        JDHomeArticleDetailActivity.start(mContext, item.contentId, item.type)
                    }
                }
                3 -> {
                    helper.setText(R.id.tvCategory, item.categoryName)
                        .setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvAudioDuration, DateUtils.millToM_CN(item.duration))
                        .setVisible(R.id.divider, helper.layoutPosition != mData.size - 1)
                }
                2 -> {
                    // The image falls back to `avatar` when `cover` is null, and the result is
                    // passed through `JDNetwork.getImageURL`.
                    helper.loadImg(R.id.ivCover, JDNetwork.getImageURL(if (item.cover == null) item.avatar else item.cover))
                        .setText(R.id.tvCategory, item.categoryName)
                        .setText(R.id.tvTitle, item.title)
                        .setGone(R.id.tvVideoDuration, (item.duration ?: 0L) > 0L)
                        .setText(R.id.tvVideoDuration, DateUtils.millToMS(item.duration))
                        .setVisible(R.id.divider, helper.layoutPosition != mData.size - 1)
                }
            }
        }
        // This runs for every row, null items included, so the adapter's child-click listener
        // receives `tvCategory` taps from every type.
        helper.addOnClickListener(R.id.tvCategory)
    }
}
