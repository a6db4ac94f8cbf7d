/*
 * A horizontal list that shows AI guide items by title and opens the AI screen when one is tapped.
 * It stays hidden until setData receives a non-empty list. The first setData call installs a
 * DefaultGuideAdapter, and later calls hand the new list to that same adapter. Each tap records
 * two click-tracking events under "feed-happycui" and then starts JDAiMainActivity with "consult"
 * and the item's summary.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.ai.main.JDAiMainActivity
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.smileback.databinding.JdHomeConsultGuideItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultGuideDefaultView constructor(
    context: Context,
    attr: AttributeSet
) : RecyclerView(context, attr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val padding = 15.dp2px()
        setPadding(padding, 5.dp2px(), padding, 0)
        // Turning off both clips lets items draw and scroll into the 15dp side padding instead of
        // being cut off at the padded edge.
        clipChildren = false
        clipToPadding = false
        // Starts hidden, so nothing shows before the first setData call.
        visibility = View.GONE
    }

    fun setData(data: List<JDHomeMainData.AiItem>?) {
        // A null or empty list hides the view, but the adapter below still receives that list.
        visibility = if (data == null || data.isEmpty()) View.GONE else View.VISIBLE
        val adapter = adapter
        // An existing adapter is reused so repeated calls keep the same adapter; the first call
        // finds none and creates one.
        if (adapter is DefaultGuideAdapter) {
            adapter.submitList(data)
        } else {
            this.adapter = DefaultGuideAdapter(data)
        }
    }

    private class DefaultGuideAdapter : BaseSingleTypeAdapter<JDHomeMainData.AiItem, JdHomeConsultGuideItemBinding> {

        constructor(data: List<JDHomeMainData.AiItem>?) : super(data) {}

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeConsultGuideItemBinding
        ) {
            // The handler is attached when the view holder is created and receives the tapped item
            // as data.
            bindClick(holder) { view, data, _ ->
                QSTrackerClick.track(view, "feed-happycui")
                QSTrackerSensorsClick.trackButtonClick(view, "feed-happycui") {
                    put("title", data.title)
                }
                // The summary, not the title, is passed to the AI screen; the title is used only
                // for tracking.
                JDAiMainActivity.start(view.context, "consult", data.summary)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder, binding: JdHomeConsultGuideItemBinding,
            data: JDHomeMainData.AiItem,
            position: Int
        ) {
            binding.tvGuideTitle.text = data.title
        }

    }

}
