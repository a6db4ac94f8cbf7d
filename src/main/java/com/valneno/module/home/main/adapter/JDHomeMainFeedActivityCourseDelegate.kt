/*
 * Renders feed items of type "courseActivity" by filling the header view with the item and its
 * position, loading the cover image, and showing the subtitle block only for a non-blank subtitle.
 * The owning JDHomeMainFeedAdapter records both display and click events, and a click then routes
 * to the item's link.
 */
package com.valneno.module.home.main.adapter

import android.view.View
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedActivityCourseBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

class JDHomeMainFeedActivityCourseDelegate(private val adapter: JDHomeMainFeedAdapter) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedActivityCourseBinding>() {
    override fun getItemType(): String {
        return "courseActivity"
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedActivityCourseBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedActivityCourseBinding, data: JDHomeMainFeedData, position: Int) {
        adapter.trackDisplay(binding.root, data, position)
        binding.headView.setData(data, position)
        binding.imageView.loadImage(data.coverUrl)

        // Visibility is set on every bind because holders are reused, but text is written only
        // when shown, so a hidden layout can still hold an earlier item's subtitle.
        val isShow = !data.subtitle.isNullOrBlank()
        binding.textLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            binding.textView.text = data.subtitle
        }
    }
}
