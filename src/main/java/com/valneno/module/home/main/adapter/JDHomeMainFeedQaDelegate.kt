/*
 * Renders "qa" feed items as a header plus a text box whose look the shared adapter decides. The
 * adapter gives a style index for the item. That index selects the background drawable here, and
 * also the text color and width share from the adapter. The line limit and text size are asked of
 * the adapter per item instead. Taps are tracked and then routed to the item's link.
 */
package com.valneno.module.home.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeMainItemFeedQaBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.router.QSRouters

class JDHomeMainFeedQaDelegate(
    private val adapter: JDHomeMainFeedAdapter
) : BaseTypeDelegate<JDHomeMainFeedData, JdHomeMainItemFeedQaBinding>() {

    override fun getItemType(): String = "qa"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemFeedQaBinding) {
        bindClick(holder) { view, data, position ->
            adapter.trackClick(view, data, position)
            QSRouters.build(view.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdHomeMainItemFeedQaBinding,
        data: JDHomeMainFeedData,
        position: Int
    ) {
        adapter.trackDisplay(binding.root, data, position)

        binding.headView.setData(data, position)
        binding.textView.text = data.title
        // One index drives the background, the text color and the width, so the three stay matched
        // for a given item.
        val index = adapter.getStyleIndex(data)
        binding.textLayout.setBackgroundResource(getStyleBackgroundRes(index))
        binding.textView.setTextColor(adapter.getStyleTextColor(index))
        binding.textView.maxLines = adapter.getStyleTextLines(data)
        binding.textView.textSize = adapter.getStyleTextSize(data)
        // ConstraintLayout uses this percentage only when the frame's width is match-constraint in
        // percent mode.
        binding.textFrameLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.matchConstraintPercentWidth = adapter.getStyleWidthPercent(index)
        }
    }

    /**
     * Indexes 2 to 5 each have their own drawable; any other value, such as 0, 1 or 7, falls back
     * to bg_1.
     */
    private fun getStyleBackgroundRes(index: Int): Int {
        return when (index) {
            2 -> R.drawable.jd_home_main_qa_bg_2
            3 -> R.drawable.jd_home_main_qa_bg_3
            4 -> R.drawable.jd_home_main_qa_bg_4
            5 -> R.drawable.jd_home_main_qa_bg_5
            else -> R.drawable.jd_home_main_qa_bg_1
        }
    }

}
