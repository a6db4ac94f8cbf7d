/*
 * Renders feed items of type "activity", which also serve items of type "enroll" because the
 * adapter maps "enroll" to this key. Each bind records display through the adapter, fills the
 * header and cover, and builds a subtitle line from the type, showTime, isItTime() and subtitle.
 * The adapter's getDateTime formats the time part, and a click records the event and routes to the
 * item's link.
 */
package com.valneno.module.home.main.adapter

import android.view.View
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedActivityDefaultBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

class JDHomeMainFeedActivityDefaultDelegate(private val adapter: JDHomeMainFeedAdapter) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedActivityDefaultBinding>() {
    override fun getItemType(): String {
        return "activity"
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedActivityDefaultBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedActivityDefaultBinding, data: JDHomeMainFeedData, position: Int) {
        adapter.trackDisplay(binding.root, data, position)
        binding.headView.setData(data, position)
        binding.imageView.loadImage(data.coverUrl)

        val subtitle = StringBuilder()

        // For "enroll" with isItTime() false and a showTime at 09:30 today, this yields the
        // literal prefix followed by "今天 09:30". When isItTime() is true, nothing is appended and
        // the text layout is hidden.
        if (data.type == "enroll") {
            if (!data.isItTime()) {
                subtitle.append("报名中/ ")
                subtitle.append(adapter.getDateTime(data.showTime))
            }
        } else if (data.showTime > 0) {
            if (!data.isItTime()) {
                if (!data.subtitle.isNullOrBlank()) {
                    subtitle.append(data.subtitle).append("/ ")
                }
                subtitle.append(adapter.getDateTime(data.showTime))
            }
        } else {
            // With no showTime, a null subtitle leaves the builder empty, while a blank one is
            // appended and later counts as blank.
            if (data.subtitle != null) {
                subtitle.append(data.subtitle)
            }
        }

        binding.textView.text = subtitle
        // The layout is hidden whenever none of the branches produced visible text.
        binding.textLayout.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
    }
}
