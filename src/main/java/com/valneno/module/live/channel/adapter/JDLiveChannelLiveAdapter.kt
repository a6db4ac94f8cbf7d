/*
 * Renders a list of live-channel rows, choosing one of three row layouts from the status of each
 * row's first liveList entry. The three delegates registered in init bind and wire their rows.
 * Each delegate's key must equal a string returned by getItemType. Each delegate reads only the
 * first entry and hands clicks back through the constructor callbacks. subscribe changes matching
 * entries in place and asks the affected rows to rebind.
 */
package com.valneno.module.live.channel.adapter

import android.view.View
import com.valneno.smileback.databinding.JdLiveChannelItemNoticeBinding
import com.valneno.smileback.databinding.JdLiveChannelItemPlaybackBinding
import com.valneno.smileback.databinding.JdLiveChannelItemPlayingBinding
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.valneno.smileback.live.liveList.model.JDLiveChannelItemData
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.DateUtils

/**
 * onLiveItemClick is used by every row type and by liveMoreView. onSubscribeClick only serves the
 * notice row's subscribe button. onShowSpecial is passed only to liveMoreView in notice and
 * playback rows.
 */
class JDLiveChannelLiveAdapter(
    private val onLiveItemClick: (View, JDLiveChannelEntity?) -> Unit,
    private val onSubscribeClick: (View, JDLiveChannelEntity?) -> Unit,
    private val onShowSpecial: (View, JDLiveChannelItemData) -> Unit
) : BaseMultiTypeAdapter<JDLiveChannelItemData>() {
    /**
     * The order of registration does not decide which delegate binds a row; the type key returned
     * by getItemType does.
     */
    init {
        addDelegate(NoticeDelegate(this))
        addDelegate(PlayingDelegate(this))
        addDelegate(PlaybackDelegate(this))
    }

    /**
     * 订阅，修改数据状态
     */
    fun subscribe(liveId: String?) {
        // Every entry in every row is checked, not just the first, so an entry at a later index
        // still gets updated even though only the first is shown. A null liveId matches entries
        // whose liveRoomId is also null.
        items.forEachIndexed { index, channelItemData ->
            channelItemData.liveList?.forEach {
                if (it.liveRoomId == liveId) {
                    it.alreadySubscribe = true
                    // A null count is treated as 0, so null becomes 1 and 5 becomes 6. The notice
                    // row shows this value.
                    it.subscribeCount = (it.subscribeCount ?: 0L) + 1
                    // This is called once per matching entry, so a row holding two matching
                    // entries is notified twice.
                    notifyItemChanged(index, "default")
                }
            }
        }
    }

    /**
     * 数据的itemType确认逻辑
     */
    override fun getItemType(data: JDLiveChannelItemData, position: Int): String {
        // Only the first entry of liveList decides the row type: status 1 or 2 gives "notice", 3
        // gives "playing", 4 gives "playback". A null or empty list, or any other status, returns
        // "", a key no delegate has, so the row takes the not-supported type.
        data.liveList?.let {
            if (it.isNotEmpty()) {
                when (it[0].status) {
                    // 未开始
                    1, 2 -> return "notice"
                    // 直播中
                    3 -> return "playing"
                    // 回放
                    4 -> return "playback"
                }
            }
        }
        return ""
    }

    private class NoticeDelegate(private val adapter: JDLiveChannelLiveAdapter) :
        BaseTypeDelegate<JDLiveChannelItemData, JdLiveChannelItemNoticeBinding>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdLiveChannelItemNoticeBinding,
            data: JDLiveChannelItemData,
            position: Int
        ) {
            // getItemType only returns "notice" for a non-empty list, so get(0) here has an entry
            // to read.
            val item = data.liveList?.get(0) ?: return

            binding.imageView.loadImage(item.liveImgShow)
            binding.titleView.text = item.liveName
            binding.countView.text = "${JDLiveUtils.formatPersonCount(item.subscribeCount)}人想看"
            binding.livePriceView.setData(item)
            binding.liveMoreView.setData(data)
            binding.timeView.text = DateUtils.liveStartTimeFormat(item.startTime)
            // Both statuses that map to this row are told apart only by this label: 2 shows "预告"
            // and 1 shows "未开始".
            binding.noticeView.text = if(item.status == 2) "预告" else "未开始"
            // A null alreadySubscribe falls into the else branch, so the button stays clickable.
            if (item.alreadySubscribe == true) {
                binding.subscribeView.apply {
                    // Making the view non-clickable stops the subscribe listener set in
                    // onCreateViewHolder from firing on a row already subscribed.
                    isClickable = false
                    text = "已报名"
                    setSkinBorderColor(0x33999999, 0x33999999)
                    setSkinTextColor(0x66999999, 0x66999999)
                }
            } else {
                binding.subscribeView.apply {
                    isClickable = true
                    text = "我要报名"
                    setSkinBorderColor(0x99171D33, 0x99F5B9BE)
                    setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                }
            }
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdLiveChannelItemNoticeBinding
        ) {
            // These callbacks are set once per created holder, not on each bind; onBindViewHolder
            // only passes the row data to liveMoreView.
            binding.liveMoreView.onLiveItemClick = adapter.onLiveItemClick
            binding.liveMoreView.onShowSpecial = adapter.onShowSpecial
            // The whole row reports its first entry. The entry is null if liveList is null.
            bindClick(holder) { view, data, _ ->
                adapter.onLiveItemClick.invoke(view, data.liveList?.get(0))
            }
            bindClick(holder, binding.subscribeView) { view, data, _ ->
                adapter.onSubscribeClick.invoke(view, data.liveList?.get(0))
            }
        }

        override fun getItemType(): String {
            return "notice"
        }

    }

    private class PlayingDelegate(private val adapter: JDLiveChannelLiveAdapter) :
        BaseTypeDelegate<JDLiveChannelItemData, JdLiveChannelItemPlayingBinding>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdLiveChannelItemPlayingBinding,
            data: JDLiveChannelItemData,
            position: Int
        ) {
            // Playing rows count popularityCount instead of subscribeCount, and they have no
            // subscribe button or liveMoreView wiring.
            val item = data.liveList?.get(0) ?: return

            binding.imageView.loadImage(item.liveImgShow)
            binding.titleView.text = item.liveName
            binding.countView.text = "${JDLiveUtils.formatPersonCount(item.popularityCount)}人在看"
            binding.livePriceView.setData(item)
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdLiveChannelItemPlayingBinding
        ) {
            bindClick(holder) { view, data, _ ->
                adapter.onLiveItemClick.invoke(view, data.liveList?.get(0))
            }
        }

        override fun getItemType(): String {
            return "playing"
        }

    }

    private class PlaybackDelegate(private val adapter: JDLiveChannelLiveAdapter) :
        BaseTypeDelegate<JDLiveChannelItemData, JdLiveChannelItemPlaybackBinding>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdLiveChannelItemPlaybackBinding,
            data: JDLiveChannelItemData,
            position: Int
        ) {
            // A null list or first entry leaves the previous bound content in place, because
            // nothing is cleared.
            data.liveList?.get(0)?.let { item ->
                binding.imageView.loadImage(item.liveImgShow)
                binding.titleView.text = item.liveName
                binding.countView.text = "${JDLiveUtils.formatPersonCount(item.popularityCount)}人已看"
                binding.livePriceView.setData(item)
                binding.liveMoreView.setData(data)
            }
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdLiveChannelItemPlaybackBinding
        ) {
            // The wiring matches the notice row, but without a subscribe listener.
            binding.liveMoreView.onLiveItemClick = adapter.onLiveItemClick
            binding.liveMoreView.onShowSpecial = adapter.onShowSpecial
            bindClick(holder) { view, data, _ ->
                adapter.onLiveItemClick.invoke(view, data.liveList?.get(0))
            }
        }

        override fun getItemType(): String {
            return "playback"
        }

    }
}
