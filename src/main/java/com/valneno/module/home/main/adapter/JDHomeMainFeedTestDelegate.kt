/*
 * Renders "test" feed items as a header and a cover image. Each display and each click is reported
 * to the shared adapter, and taps route to the item's link.
 */
package com.valneno.module.home.main.adapter

import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedTestBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

class JDHomeMainFeedTestDelegate(
    private val adapter: JDHomeMainFeedAdapter
) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedTestBinding>() {

    override fun getItemType(): String = "test"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedTestBinding) {
        // The click is tracked before navigation starts, using the tapped view and the item's
        // position.
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdHomeMainItemFeedTestBinding,
        data: JDHomeMainFeedData,
        position: Int
    ) {
        // trackDisplay runs on every bind with the root view and position, not only the first time
        // a holder is used.
        adapter.trackDisplay(binding.root, data, position)

        // The header receives the position as well as the item, while the image needs only the
        // cover URL.
        binding.headView.setData(data, position)
        binding.imageView.loadImage(data.coverUrl)
    }

}
