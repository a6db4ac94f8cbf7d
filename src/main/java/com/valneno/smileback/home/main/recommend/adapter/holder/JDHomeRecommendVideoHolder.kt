/*
 * Binds a video media entity into its row by filling the name, avatar, title, a stats line and the
 * cover image. It then registers click listeners on the avatar and name views so the adapter can
 * handle taps on them.
 */
package com.valneno.smileback.home.main.recommend.adapter.holder

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeItemRecommendVideoBinding
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.FormatUtil

/**首页 Recommend Adapter 视频 Holder*/
class JDHomeRecommendVideoHolder(
        adapter: JDHomeRecommendRvAdapter,
        view: View
) : JDHomeRecommendBaseHolder(adapter, view) {

    override fun onViewAttachedToWindow() {}


    override fun convert(item: JDHomeMediaEntity?) {
        super.convert(item)
        // A null item returns early, so the row keeps whatever it last showed and no click
        // listeners are registered.
        if (item == null) return
        val viewBinding:JdHomeItemRecommendVideoBinding = itemView.findBinding()
        viewBinding.apply {
            nameView.text = item.categoryName
            headView.loadImage(item.avatar)
            titleView.text = item.title

            // Builds "[duration • ]views浏览 • favorites收藏"; a null or non-positive duration omits
            // the leading segment.
            countView.text = buildString {
                val duration = item.duration ?: 0L
                if (duration > 0){
                    append(FormatUtil.durationText(duration))
                    append(" • ")
                }
                append(FormatUtil.peopleW(item.viewCount))
                append("浏览 • ")
                append(FormatUtil.peopleW(item.favoritesCount))
                append("收藏")
            }

            imageView.loadImage(item.cover)
        }

        // These listeners are registered again on every bind with a non-null item.
        addOnClickListener(R.id.head_view)
        addOnClickListener(R.id.name_view)
    }

    override fun onViewDetachedFromWindow() {}

    companion object {
        /**
         * Layout resource for this holder type, exposed as a static Java field.
         */
        @JvmField
        val layoutId = R.layout.jd_home_item_recommend_video
    }
}
