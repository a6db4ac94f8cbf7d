/*
 * Renders feed items of type "course". Each bind reports display, fills the header view and loads
 * the cover image. Each click reports the item and routes to its link. Unlike the article and
 * default delegates, the image view is never hidden here.
 */
package com.valneno.module.home.main.adapter

import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedCourseBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

internal class JDHomeMainFeedCourseDelegate(private val adapter: JDHomeMainFeedAdapter) :
    BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedCourseBinding>() {

    override fun getItemType(): String = "course"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedCourseBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedCourseBinding, data: JDHomeMainFeedData, position: Int) {
        adapter.trackDisplay(binding.root, data, position)
        binding.headView.setData(data, position)
        // Loads whatever coverUrl holds; visibility is left as the layout sets it.
        binding.imageView.loadImage(data.coverUrl)
    }
}
