/*
 * Renders feed items of type "live", switching each card between a stream in progress and an
 * upcoming one according to data.isLiving. Each bind first reports a display to the shared
 * adapter. It then picks the caption, shows either the header or the portrait footer, sets the
 * aspect ratio of the video box, and shows either the video player or a still cover. Taps report a
 * click to the same adapter before routing to the item's link.
 */
package com.valneno.module.home.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedLiveBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.FormatUtil
import java.text.SimpleDateFormat

/**
 * The lifecycle owner is passed to the video view only when a live item is bound.
 */
class JDHomeMainFeedLiveDelegate(
    private val owner: LifecycleOwner,
    private val adapter: JDHomeMainFeedAdapter
) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedLiveBinding>() {

    override fun getItemType(): String = "live"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedLiveBinding) {
        // The listener is attached once per holder; bindClick hands it the tapped view together
        // with an item and its position.
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdHomeMainItemFeedLiveBinding,
        data: JDHomeMainFeedData,
        position: Int
    ) {
        adapter.trackDisplay(binding.root, data, position)

        val isLiving = data.isLiving
        // Viewer count while live, reservation count before the stream starts
        val time = if (isLiving) {
            "${FormatUtil.peopleK(data.viewCount)}人正在观看"
        } else {
            "${FormatUtil.peopleK(data.favoritesCount)}人已预约"
        }
        // Only a live stream in portrait hides the header and shows the count in the portrait
        // footer. Every other case uses the header, which gets the count through setData; that
        // includes a portrait item that is not live yet. Both views are set in each branch, so a
        // rebound holder does not keep the visibility left by an earlier item.
        if (isLiving && data.isLivePortrait) {
            binding.headView.isVisible = false
            binding.portraitBottomLayout.isVisible = true
            binding.textPortraitViewCount.text = time
        } else {
            binding.headView.isVisible = true
            binding.portraitBottomLayout.isVisible = false
            binding.headView.setData(data, position, time)
        }
        binding.liveTagView.isVisible = isLiving
        // An upcoming stream shows its start time with the pattern month月day日 hour:minute; a start
        // on 5 March at 19:30 renders as 直播预告/ 03月05日 19:30.
        binding.textView.text = if (isLiving) {
            "直播中"
        } else {
            "直播预告/ ${SimpleDateFormat("MM月dd日 HH:mm").format(data.showTime)}"
        }
        // A live portrait stream gets 9:16 and a live landscape one gets 16:9. An upcoming item
        // always gets 3:4, whatever isLivePortrait says.
        binding.videoLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.dimensionRatio = if (isLiving) {
                if (data.isLivePortrait) "9:16" else "16:9"
            } else {
                "3:4"
            }
        }
        binding.imageView.isVisible = !isLiving
        binding.videoView.isVisible = isLiving
        // Player setup and image loading are queued with post, so they run after this bind returns
        // and after the new layout params have been requested. The not-live branch stops the
        // player, because the holder may have been playing a stream for an earlier item.
        binding.videoLayout.post {
            if (isLiving) {
                binding.videoView.setLifecycleOwner(owner)
                binding.videoView.setData(data.coverUrl, data.contentUrl)
            } else {
                binding.videoView.stop()
                binding.imageView.loadImage(data.coverUrl)
            }
        }
    }

}
