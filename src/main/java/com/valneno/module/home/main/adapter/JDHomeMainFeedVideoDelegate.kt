/*
 * Handles feed items of type "video". Each bind reports a display event to the owning adapter,
 * fills the header view with the item and its position, and loads the cover image. A click first
 * reports a click event and then routes to the item's link.
 */
package com.valneno.module.home.main.adapter

import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedVideoBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

class JDHomeMainFeedVideoDelegate(
    private val adapter: JDHomeMainFeedAdapter,
) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedVideoBinding>() {
    override fun getItemType(): String {
        return "video"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdHomeMainItemFeedVideoBinding
    ) {
        // The handler is attached once, when the holder is created, and it receives the tapped
        // view, item and position. Tracking therefore always runs before navigation to data.link.
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdHomeMainItemFeedVideoBinding,
        data: JDHomeMainFeedData,
        position: Int
    ) {
        adapter.trackDisplay(binding.root, data, position)

        binding.headView.setData(data, position)

        binding.imageView.loadImage(data.coverUrl)
    }
}
