/*
 * Builds one consult section from a single JDHomeConsultData by handing it to five child views:
 * category content, card, simple match, guide and practice. Only after every child has its data
 * does it read their visibility, then set top margins so that the first visible child sits flush
 * and later ones get a gap. The whole section hides itself when no child is visible. setExposure
 * hands a shared exposure tracker to the card and simple-match children only.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultContentViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.tracker.track.QSTrackerExposure

class JDHomeConsultContentView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : LinearLayout(context, attr) {

    /**
     * Inflating with this as the parent attaches the layout's children straight into this vertical
     * LinearLayout.
     */
    private val binding = JdHomeConsultContentViewBinding.inflate(LayoutInflater.from(context), this)

    private var exposureHelper: QSTrackerExposure? = null

    init {
        orientation = VERTICAL
        setPadding(0, 20.dp2px(), 0, 0)
    }

    fun setExposure(exposureHelper: QSTrackerExposure) {
        this.exposureHelper = exposureHelper
        binding.cardView.setExposure(exposureHelper)
        binding.layoutSimpleMatch.setExposure(exposureHelper)
    }

    fun setData(data: JDHomeConsultData) {
        binding.layoutCatContent.setData(data)
        binding.cardView.setData(data)
        binding.guideView.setData(data.contents, data.rule)

        // The simple-match child gets the guide data only when rule is 3; for any other rule it is
        // given null.
        if (data.rule == 3) {
            binding.layoutSimpleMatch.setData(data.guide)
        } else {
            binding.layoutSimpleMatch.setData(null)
        }

        binding.practiceView.setData(data)

        // The margin passes run after all child setData calls, so they see each child's visibility
        // for this data; casting to LinearLayout.LayoutParams works because these children sit in
        // this LinearLayout.
        if (binding.layoutSimpleMatch.isVisible) {
            val layoutSimpleMatchLayoutParams = binding.layoutSimpleMatch.layoutParams as LayoutParams
            // For example, if the card is hidden and simple match is shown, simple match gets a
            // margin of 0 and sits at the top of the section.
            if (binding.cardView.isVisible) {
                layoutSimpleMatchLayoutParams.topMargin = 10.dp2px()
            } else {
                layoutSimpleMatchLayoutParams.topMargin = 0
            }
            binding.layoutSimpleMatch.layoutParams = layoutSimpleMatchLayoutParams
        }

        // The guide gets a 10dp gap whenever the card or simple match is shown; otherwise it is
        // the first child and gets none.
        if (binding.guideView.isVisible) {
            val guideViewLayoutParams = binding.guideView.layoutParams as LayoutParams
            if (binding.cardView.isVisible) {
                guideViewLayoutParams.topMargin = 10.dp2px()
            } else if (binding.layoutSimpleMatch.isVisible) {
                guideViewLayoutParams.topMargin = 10.dp2px()
            } else {
                guideViewLayoutParams.topMargin = 0
            }
            binding.guideView.layoutParams = guideViewLayoutParams
        }

        // The practice view gets a 20dp gap if the card, simple match or guide is shown; the
        // category content view is not checked here.
        if (binding.practiceView.isVisible) {
            val practiceViewLayoutParams = binding.practiceView.layoutParams as LayoutParams
            if (binding.cardView.isVisible) {
                practiceViewLayoutParams.topMargin = 20.dp2px()
            } else if (binding.layoutSimpleMatch.isVisible) {
                practiceViewLayoutParams.topMargin = 20.dp2px()
            } else if (binding.guideView.isVisible) {
                practiceViewLayoutParams.topMargin = 20.dp2px()
            } else {
                practiceViewLayoutParams.topMargin = 0
            }
            binding.practiceView.layoutParams = practiceViewLayoutParams
        }

        // Hiding the section when all five children are hidden keeps its 20dp top padding from
        // leaving empty space.
        isVisible = binding.layoutCatContent.isVisible || binding.cardView.isVisible || binding.layoutSimpleMatch.isVisible || binding.practiceView.isVisible || binding.guideView.isVisible
    }
}
