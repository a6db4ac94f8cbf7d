/*
 * Renders "guide" feed items as a nested list of text entries, one per JSON object in the item's
 * jsonList. The outer delegate has no click of its own. Instead, each inner entry reports a click
 * against the outer feed item and position, then routes to the entry's own "link" field. The inner
 * adapter is created on the first bind of a holder and kept on its RecyclerView. Each later bind
 * swaps in the new feed item, position and list.
 */
package com.valneno.module.home.main.adapter

import com.google.gson.JsonObject
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedGuideBinding
import com.valneno.smileback.databinding.JdHomeMainItemFeedGuideTextBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.getString
import com.open.qskit.router.QSRouters

internal class JDHomeMainFeedGuideDelegate(private val feedAdapter: JDHomeMainFeedAdapter) :
    BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedGuideBinding>() {

    override fun getItemType(): String = "guide"

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedGuideBinding, data: JDHomeMainFeedData, position: Int) {
        feedAdapter.trackDisplay(binding.root, data, position)
        // Reuses the adapter already attached to this holder's RecyclerView, so a recycled holder
        // does not build a new one per bind.
        val adapter = (binding.guideRecyclerView.adapter as GuideAdapter?) ?: GuideAdapter(feedAdapter).also {
            binding.guideRecyclerView.adapter = it
        }
        // Set before submitList so clicks on the new entries track the current outer item, not the
        // one this holder showed before.
        adapter.feedData = data
        adapter.feedPosition = position
        adapter.submitList(data.jsonList)
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedGuideBinding) {}

    private class GuideAdapter(private val adapter: JDHomeMainFeedAdapter) :
        BaseSingleTypeAdapter<JsonObject, JdHomeMainItemFeedGuideTextBinding>() {

        /**
         * Null until the first outer bind; a click then still navigates but tracks nothing.
         */
        var feedData: JDHomeMainFeedData? = null
        var feedPosition = 0

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedGuideTextBinding) {
            bindClick(holder) { view, data, position ->
                feedData?.let {
                    adapter.trackClick(view, it, feedPosition)
                }
                // The route comes from the entry's own link field, not from the outer feed item's
                // link.
                QSRouters.build(view.context).navigation(data.getString("link"))
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedGuideTextBinding, data: JsonObject, position: Int) {
            binding.guideTextView.text = data.getString("name")
        }
    }
}
