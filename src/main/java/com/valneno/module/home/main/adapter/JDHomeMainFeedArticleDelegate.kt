/*
 * Renders feed items of type "article" and opens their link on click. Each bind shows either a
 * cover image or, when the cover URL is null or blank, a styled text card. The card's background,
 * text colour, line count, text size and width share all come from the shared feed adapter. The
 * click handler is set once per holder in onCreateViewHolder, while onBindViewHolder reports
 * display and redraws the item every time.
 */
package com.valneno.module.home.main.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainItemFeedArticleBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters

internal class JDHomeMainFeedArticleDelegate(private val adapter: JDHomeMainFeedAdapter) :
    BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedArticleBinding>() {

    /**
     * Type key this delegate answers for; the sibling delegates use course, default, guide and
     * homework.
     */
    override fun getItemType(): String = "article"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedArticleBinding) {
        // Set up once per holder; the lambda gets the item and position as arguments rather than
        // capturing them here.
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedArticleBinding, data: JDHomeMainFeedData, position: Int) {
        adapter.trackDisplay(binding.root, data, position)
        binding.headView.setData(data, position)
        // Both branches set both visibilities because holders are recycled; skipping one would
        // leave the previous item's view showing.
        if (!data.coverUrl.isNullOrBlank()) {
            // 封面数据 [display]
            binding.imageView.visibility = View.VISIBLE
            binding.textLayout.visibility = View.GONE
            binding.imageView.loadImage(data.coverUrl)
        } else {
            // 文本数据 [display]
            binding.imageView.visibility = View.GONE
            binding.textLayout.visibility = View.VISIBLE
            binding.textView.text = data.title
            // 样式数据 [display]
            val index = adapter.getStyleIndex(data)
            binding.textLayout.setBackgroundResource(adapter.getStyleBackgroundRes(index))
            binding.textView.setTextColor(adapter.getStyleTextColor(index))
            binding.textView.maxLines = adapter.getStyleTextLines(data)
            binding.textView.textSize = adapter.getStyleTextSize(data)
            (binding.textFrameLayout.layoutParams as ConstraintLayout.LayoutParams).also {
                it.matchConstraintPercentWidth = adapter.getStyleWidthPercent(index)
            }.also {
                binding.textFrameLayout.layoutParams = it
            }
        }
    }
}
