/*
 * Shows a horizontal strip of consult guide titles that records click tracking and then navigates
 * to the tapped item's address. setData hides the view when the list is null or empty. It creates
 * the adapter on the first call and afterwards updates that same adapter's rule and list. Click
 * handlers read the rule when tapped, so the most recent setData rule applies.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultGuideItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultGuideView(context: Context, attr: AttributeSet) : RecyclerView(context, attr) {

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val horizontalPadding = dp2px(15)
        // The same 15dp goes on both sides; with clipToPadding off, items scroll through the
        // padding instead of being cut at it.
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        clipChildren = false
        clipToPadding = false
    }

    fun setData(data: List<JDHomeConsultData.Content>?, rule: Int?) {
        visibility = if (data.isNullOrEmpty()) GONE else VISIBLE
        val ad = adapter
        // Reusing the adapter keeps existing holders, whose handlers pick up the new rule on their
        // next click.
        if (ad is GuideAdapter) {
            ad.rule = rule
            ad.submitList(data)
        } else {
            adapter = GuideAdapter(data, rule)
        }
    }

    private class GuideAdapter(
        data: List<JDHomeConsultData.Content>?,
        var rule: Int?
    ) : BaseSingleTypeAdapter<JDHomeConsultData.Content, JdHomeConsultGuideItemBinding>(data) {


        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeConsultGuideItemBinding
        ) {
            // The handler is attached once per created holder and reads rule from the adapter
            // field, not a captured copy.
            bindClick(holder) { view, data, position ->
                QSTrackerClick.track(view, "recommend_article")
                QSTrackerSensorsClick.trackButtonClick(view, "recommend_article") {
                    // Maps the consult rule to the tracked status value
                    when (rule) {
                        // For example, rule 4 gives status 3, and rules 8 and 9 both give 5; any
                        // other rule, including null, adds no status key.
                        1 -> put("status", 1)
                        2 -> put("status", 2)
                        4 -> put("status", 3)
                        6 -> put("status", 4)
                        8, 9 -> put("status", 5)
                    }
                    put("title", data.title)
                    put("content", data.section)
                }
                navigation(view, data.address)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeConsultGuideItemBinding,
            data: JDHomeConsultData.Content,
            position: Int
        ) {
            // Only the title is shown; section and address are used just on click.
            binding.tvGuideTitle.text = data.title
        }

    }
}
