/*
 * Shows a short list of a channel's extra live entries and passes taps to host callbacks. setData
 * stores the item, picks visibility and feeds a slice of its list to a lazily created adapter. The
 * stored item goes to onShowSpecial on the all-entries tap, and each row's entity goes to
 * onLiveItemClick. Callbacks are read at tap time, so they may be set before or after setData.
 */
package com.valneno.module.live.channel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.databinding.JdLiveChannelViewMoreBinding
import com.valneno.smileback.databinding.JdLiveChannelViewMoreLiveBinding
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.valneno.smileback.live.liveList.model.JDLiveChannelItemData
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick

class JDLiveChannelMoreView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var onLiveItemClick: ((View, JDLiveChannelEntity) -> Unit)? = null
    var onShowSpecial: ((View, JDLiveChannelItemData) -> Unit)? = null
    private val binding = inflateBinding(JdLiveChannelViewMoreBinding::class.java, LayoutInflater.from(context), this, true)
    private var data: JDLiveChannelItemData? = null

    init {
        // Makes the container consume touches so they do not fall through to views behind it.
        isClickable = true
        binding.allView.onClick {
            // Taps before the first setData are ignored.
            val data = data ?: return@onClick
            onShowSpecial?.invoke(it, data)
        }
    }

    fun setData(data: JDLiveChannelItemData) {
        this.data = data
        val liveList = data.liveList
        // Any other type, or a null list, hides the whole view.
        if (liveList != null && data.type == 2) {
            visibility = View.VISIBLE
            // Shows the entries after the first one, at most two
            (binding.moreRecyclerView.adapter as? LiveAdapter ?: run {
                LiveAdapter(this).apply {
                    binding.moreRecyclerView.adapter = this
                }
            }).submitList(liveList.subList(Math.min(1, liveList.size), Math.min(3, liveList.size)))
        } else {
            visibility = View.GONE
        }
    }

    private class LiveAdapter(private val moreView: JDLiveChannelMoreView) : BaseSingleTypeAdapter<JDLiveChannelEntity, JdLiveChannelViewMoreLiveBinding>() {

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdLiveChannelViewMoreLiveBinding) {
            bindClick(holder) { view, data, _ ->
                moreView.onLiveItemClick?.invoke(view, data)
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdLiveChannelViewMoreLiveBinding, data: JDLiveChannelEntity, position: Int) {
            binding.titleView.text = data.liveName
            binding.timeView.text = data.liveStartToDayFormat()
        }
    }

}
