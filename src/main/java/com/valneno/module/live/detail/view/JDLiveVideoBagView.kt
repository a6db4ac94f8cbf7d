/*
 * Shows a shopping-bag panel of goods on top of a video layout. setData fills the title count and
 * hands the list to a private adapter. onShow and onHide slide and fade the content panel in from,
 * and back out to, half the parent's width. Tapping the view itself hides it, and so does tapping
 * a good, after that good's link has been routed to.
 */
package com.valneno.module.live.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valneno.module.live.bag.JDLiveBagData
import com.valneno.smileback.databinding.JdLiveDetailItemGoodBinding
import com.valneno.smileback.databinding.JdLiveDetailViewVideoBagBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.open.qskit.router.QSRouters

class JDLiveVideoBagView(context: Context) : QSBaseVideoUILayout(context, null) {

    /**
     * Inflating with this as the parent attaches the layout directly to this view.
     */
    private val binding = JdLiveDetailViewVideoBagBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapter calls this after navigating to a good, so the panel closes once the user has
     * left for that good.
     */
    private val adapter = Adapter {
        hide()
    }

    init {

        setOnClickListener { hide() }

        binding.recyclerView.adapter = adapter
    }

    fun setData(list: List<JDLiveBagData.Good>?) {
        // A null list shows a count of 0. A list of 3 goods shows "购物袋（3）".
        binding.titleView.text = "购物袋（${list?.size ?: 0}）"
        adapter.submitList(list)
    }

    override fun onShow(parent: ViewGroup) {
        binding.contentLayout.alpha = 0f
        // Content starts offset by half the parent's measured width; for a 1080px parent it slides
        // in from 540px to the right.
        binding.contentLayout.translationX = parent.measuredWidth / 2f
        binding.contentLayout.animate()
            .setDuration(200)
            .alpha(1f)
            .translationX(0f)
            .start()
    }

    /**
     * hideResult is only called from the end action, so whatever the caller does on hide waits for
     * the 200 ms fade and slide to finish.
     */
    override fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        binding.contentLayout.animate()
            .setDuration(200)
            .alpha(0f)
            .translationX(parent.measuredWidth / 2f)
            .withEndAction {
                hideResult()
            }
            .start()

    }

    private class Adapter(private val onItemClick: () -> Unit) :
        BaseSingleTypeAdapter<JDLiveBagData.Good, JdLiveDetailItemGoodBinding>() {
        override fun onCreateViewHolder(
            viewHolder: BindingViewHolder,
            viewBinding: JdLiveDetailItemGoodBinding
        ) {
            // Navigation runs before onItemClick, so the route is started from the item's context
            // before the panel hides.
            bindClick(viewHolder) { view, data, _ ->
                QSRouters.build(view.context).navigation(data.link)
                onItemClick()
            }
        }

        override fun onBindViewHolder(
            viewHolder: BindingViewHolder,
            viewBinding: JdLiveDetailItemGoodBinding,
            data: JDLiveBagData.Good,
            position: Int
        ) {
            viewBinding.imageView.loadImage(data.image)
            // Positions are zero-based, so the first row shows "1".
            viewBinding.indexView.text = (position + 1).toString()
            viewBinding.titleView.text = data.title
            viewBinding.desView.text = data.introduce
        }
    }
}
