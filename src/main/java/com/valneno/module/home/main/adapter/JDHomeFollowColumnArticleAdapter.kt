/*
 * Binds a list of media items into rows that show the title and a dot tinted with dotColor, and
 * makes each row open a detail screen picked by the item's type. dotColor is read on every bind,
 * so a change shows only on rows bound after it.
 */
package com.valneno.module.home.main.adapter

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeFollowItemColumnArticleBinding
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick

class JDHomeFollowColumnArticleAdapter : BaseQuickAdapter<JDHomeMediaEntity.HomeMediaItem, BaseViewHolder>(R.layout.jd_home_follow_item_column_article) {

    /**
     * 圆点颜色
     */
    var dotColor: Int = 0

    override fun convert(helper: BaseViewHolder, item: JDHomeMediaEntity.HomeMediaItem?) {
        // A null item returns at once and leaves the recycled row showing what it had before.
        item ?: return
        val binding = helper.itemView.findBinding<JdHomeFollowItemColumnArticleBinding>()
        binding.textView.text = item.title
        binding.dotView.setBackgroundColor(dotColor)
        binding.root.onClick { view ->
            val context = view.context
            val objectId = item.objectId
            // Type 1 opens the article screen, 2 the video screen and 3 the audio screen; any
            // other type makes the click do nothing.
            when (item.type) {
                1 -> JDHomeArticleDetailActivity.start(context, objectId)
                // Only the video screen gets an empty string in place of a null id.
                2 -> JDHomeVideoDetailActivity.start(context, objectId ?: "")
                3 -> JDHomeAudioDetailActivity.start(context, objectId)
            }
        }
    }
}
