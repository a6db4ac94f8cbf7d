/*
 * Renders feed items of type "default": a header, plus an image shown only when the cover URL is
 * not null or blank. Clicks report the item and route to its link, the same as the other feed
 * delegates.
 */
package com.valneno.module.home.main.adapter

import android.view.View
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedDefaultBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

internal class JDHomeMainFeedDefaultDelegate(private val adapter: JDHomeMainFeedAdapter) :
    BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedDefaultBinding>() {

    override fun getItemType(): String = "default"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedDefaultBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedDefaultBinding, data: JDHomeMainFeedData, position: Int) {
        adapter.trackDisplay(binding.root, data, position)
        binding.headView.setData(data, position)
        // Visibility is set on every bind, so a recycled holder that showed an image hides it for
        // an item without a cover.
        binding.imageView.visibility = if (!data.coverUrl.isNullOrBlank()) View.VISIBLE else View.GONE
        // The check reads back the visibility just set, so the image is loaded only when coverUrl
        // is non-blank; an empty or whitespace URL is never passed to loadImage.
        if (binding.imageView.visibility == View.VISIBLE) {
            // 图片数据 [display]
            binding.imageView.loadImage(data.coverUrl)
        }
    }
}
