/*
 * Renders feed items under the type key "tools" as a title line, a text line and a cover image.
 * Display and click are reported to the shared adapter, and taps route to the item's link.
 */
package com.valneno.module.home.main.adapter

import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedToolBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

class JDHomeMainFeedToolDelegate(
    private val adapter: JDHomeMainFeedAdapter
) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedToolBinding>() {

    override fun getItemType(): String = "tools"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedToolBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            // Navigation uses the item's link as given, after the click has been tracked.
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdHomeMainItemFeedToolBinding,
        data: JDHomeMainFeedData,
        position: Int
    ) {
        adapter.trackDisplay(binding.root, data, position)

        // The title view shows the author and the text view shows the title, so fields and views
        // are not paired by name.
        binding.titleView.text = data.author
        binding.textView.text = data.title
        binding.imageView.loadImage(data.coverUrl)
    }

}
