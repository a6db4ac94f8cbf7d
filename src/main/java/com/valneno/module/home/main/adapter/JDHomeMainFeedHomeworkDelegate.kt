/*
 * Renders feed items of type "homework". Each bind reports display, fills the header view and
 * shows the subtitle as text. Each click reports the item and routes to its link. No image is
 * loaded for this type.
 */
package com.valneno.module.home.main.adapter

import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedHomeworkBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.router.QSRouters

internal class JDHomeMainFeedHomeworkDelegate(private val adapter: JDHomeMainFeedAdapter) :
    BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedHomeworkBinding>() {

    override fun getItemType(): String = "homework"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedHomeworkBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedHomeworkBinding, data: JDHomeMainFeedData, position: Int) {
        adapter.trackDisplay(binding.root, data, position)
        binding.headView.setData(data, position)
        // Uses subtitle, whereas the article delegate's text card shows title.
        binding.textView.text = data.subtitle
    }
}
