/*
 * Renders feed items of type "30dayActivity", with a header view and an optional cover image. The
 * owning JDHomeMainFeedAdapter records display and click events, and a click routes to the item's
 * link.
 */
package com.valneno.module.home.main.adapter

import android.view.View
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedActivityDayBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

class JDHomeMainFeedActivityDayDelegate(private val adapter: JDHomeMainFeedAdapter) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedActivityDayBinding>() {
    override fun getItemType(): String {
        return "30dayActivity"
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedActivityDayBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedActivityDayBinding, data: JDHomeMainFeedData, position: Int) {
        adapter.trackDisplay(binding.root, data, position)
        binding.headView.setData(data, position)

        // A null or blank coverUrl hides the image view. Reading back the visibility just set
        // means loadImage is called only for a non-blank URL, and the reset on each bind stops a
        // reused holder from keeping the last item's visibility.
        val imageVisibility = if (data.coverUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.imageView.visibility = imageVisibility
        if (binding.imageView.visibility == View.VISIBLE) {
            binding.imageView.loadImage(data.coverUrl)
        }
    }
}
