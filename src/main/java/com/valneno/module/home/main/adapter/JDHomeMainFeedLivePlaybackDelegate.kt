/*
 * Renders feed items of type "livePlayback" as a cover image with a footer showing how many people
 * have watched. Each bind reports a display to the shared adapter, and a tap reports a click
 * before routing to the item's link. Unlike the live card, nothing here depends on live state or
 * orientation.
 */
package com.valneno.module.home.main.adapter

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedLivePlayBackBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.FormatUtil

class JDHomeMainFeedLivePlaybackDelegate(
    private val owner: LifecycleOwner,
    private val adapter: JDHomeMainFeedAdapter
) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedLivePlayBackBinding>() {

    override fun getItemType(): String = "livePlayback"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedLivePlayBackBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdHomeMainItemFeedLivePlayBackBinding,
        data: JDHomeMainFeedData,
        position: Int
    ) {
        adapter.trackDisplay(binding.root, data, position)

        // The footer is made visible on every bind, and its text uses viewCount with the
        // already-watched suffix.
        binding.portraitBottomLayout.isVisible = true
        binding.textPortraitViewCount.text = "${FormatUtil.peopleK(data.viewCount)}人已观看"
        // The cover is loaded in a block queued on videoLayout rather than directly during the
        // bind.
        binding.videoLayout.post {
            binding.imageView.loadImage(data.coverUrl)
        }
    }

}
