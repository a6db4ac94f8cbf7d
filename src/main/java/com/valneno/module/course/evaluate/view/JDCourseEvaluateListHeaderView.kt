/*
 * Builds a course-evaluation list header that shows an average star score, a wrapping set of tag
 * filter chips and a sticky header whose toggle is forwarded to callers. setData drives
 * everything: it shows or hides the top area, rebuilds the chips, and posts setTagsData so fold
 * sizing runs only after the chips are laid out. setTagsData collapses tall chip lists to two rows
 * with fold and unfold controls and wires chip clicks. initTag resets selection state and chip
 * styling, and every chip click goes through it. Tag selection lives in mTags and is reported
 * through onSelectTag, while header toggle changes go through onSelectType.
 */
package com.valneno.module.course.evaluate.view

import com.qmuiteam.qmui.layout.IQMUILayout
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.course.evaluate.model.JDCourseEvaluateTopData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseEvaluateFilterItemBinding
import com.valneno.smileback.databinding.JdCourseEvaluateListHeaderViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView

class JDCourseEvaluateListHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        QSSkinConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * header as soon as it is constructed.
     */
    private val binding: JdCourseEvaluateListHeaderViewBinding = JdCourseEvaluateListHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var backgroundStar = R.drawable.jd_course_evaluate_gray_star
    private val foregroundStar = R.drawable.jd_course_evaluate_light_star
    private var isShowFold = false
    /**
     * Holds the selected tag texts. Selecting a chip first clears it through initTag, so it holds
     * at most one entry.
     */
    private var mTags: MutableList<String> = mutableListOf()

    /**
     * Receives the tapped chip and the live mTags list itself, not a copy, so later clicks change
     * what a stored reference shows.
     */
    var onSelectTag: ((view: View, value: List<String>) -> Unit)? = null
    var onSelectType: ((view: View,index: Int) -> Unit)? = null

    /**
     * A null argument leaves the current UI untouched. The top area is hidden only when both the
     * score and the tags are absent; otherwise the header gets 20dp corners with the bottom side's
     * radius hidden.
     */
    fun setData(data: JDCourseEvaluateTopData?) {
        if (data == null) return
        if (data.avg_score == null && data.tags.isNullOrEmpty()) {
            binding.topLayout.visibility = View.GONE
            binding.layoutHeader.setRadius(0)
        } else {
            binding.topLayout.visibility = View.VISIBLE
            binding.layoutHeader.setRadius(dp2px(20), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        }
        if (!data.tags.isNullOrEmpty()) {
            binding.layoutEvaluateFilter.visibility = View.VISIBLE
            // Chips are rebuilt from scratch each call, and the height is reset to WRAP_CONTENT so
            // a height collapsed by an earlier call does not clip the new measurement that
            // setTagsData compares against.
            binding.layoutEvaluateFilter.removeAllViews()
            binding.layoutEvaluateFilter.layoutParams?.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutEvaluateFilter.layoutParams = it
            }
            for (tagsItem in data.tags) {
                val newBinding = JdCourseEvaluateFilterItemBinding.inflate(LayoutInflater.from(context))
                newBinding.textItemFilter.text = tagsItem.tag
                // A null count shows no number, e.g. num 12 gives "(12)".
                newBinding.textItemFilterNum.text = tagsItem.num?.let { "($it)" } ?: ""
                binding.layoutEvaluateFilter.addView(newBinding.root)
            }
            // Posted so that the chip and container heights are measured before the two-row
            // comparison reads them.
            binding.layoutEvaluateFilter.post { setTagsData() }
        } else {
            binding.layoutEvaluateFilter.visibility = View.GONE
            binding.layoutEvaluateFold.visibility = View.GONE
            binding.layoutEvaluateUnFold.visibility = View.GONE
            binding.layoutTwoColumnSpace.visibility = View.GONE
        }
        data.avg_score?.let {
            setStartScore(it)
        }

        // Replaced on every call. The toggle type is passed through unchanged with the sticky
        // header as the view.
        binding.layoutHeader.setOnToggleClickListener(object :
            JDCourseEvaluateStickyHeaderView.OnToggleClickListener {
            override fun checkSwitch(type: Int) {
                onSelectType?.invoke(binding.layoutHeader,type)
            }
        })
    }

    fun setCount(num: Int) {
        binding.layoutHeader.setCount(num)
    }

    /**
     * Lit stars come from Math.round. For example, 3.6 rounds to 4, giving four lit stars plus one
     * gray; 4.4 also gives four lit stars. Gray stars are only added while fewer than five stars
     * exist, so a rounded value above five adds no gray stars.
     */
    private fun setStartScore(avgScore: Float?) {
        if (avgScore != null) {
            binding.textAllStarPoint.visibility = View.VISIBLE
            binding.layoutAllStar.visibility = View.VISIBLE
            binding.textAllStarPoint.text = avgScore.toString()
            binding.layoutAllStar.removeAllViews()
            for (i in 0 until Math.round(avgScore)) {
                val eImageView = AppCompatImageView(context)
                eImageView.setImageResource(foregroundStar)
                val l1 = LinearLayout.LayoutParams(dp2px(12), dp2px(12))
                l1.marginEnd = dp2px(4)
                binding.layoutAllStar.addView(eImageView, l1)
            }
            // Pad with gray stars up to five
            if (binding.layoutAllStar.childCount < 5) {
                // The range runs up to 4 inclusive. With 3 lit stars it runs for indices 3 and 4,
                // adding two gray stars for five in total.
                for (i in binding.layoutAllStar.childCount..4) {
                    val eImageView = QSSkinImageView(context)
                    eImageView.setSkinSrc(backgroundStar, backgroundStar)
                    val l1 = LinearLayout.LayoutParams(dp2px(12), dp2px(12))
                    l1.marginEnd = dp2px(4)
                    binding.layoutAllStar.addView(eImageView, l1)
                }
            }
        } else {
            binding.textAllStarPoint.visibility = View.GONE
            binding.layoutAllStar.visibility = View.GONE
        }

    }

    /**
     * Runs after layout. initTag first drops any earlier selection, because the chips were just
     * rebuilt.
     */
    private fun setTagsData() {
        initTag()
        // Collapsed height fits two rows of tags
        val unOpenSize = binding.layoutEvaluateFilter.getChildAt(0).height * 2 + dp2px(16)
        // In this branch the list is taller than two rows, so it starts collapsed with only the
        // unfold control showing, and the two-column spacer is hidden.
        if (binding.layoutEvaluateFilter.height > unOpenSize) {
            isShowFold = true
            binding.layoutEvaluateUnFold.visibility = View.VISIBLE
            binding.layoutTwoColumnSpace.visibility = View.GONE
            val params: ViewGroup.LayoutParams? = binding.layoutEvaluateFilter.layoutParams
            if (params != null) {
                params.height = unOpenSize
                binding.layoutEvaluateFilter.layoutParams = params
            }
            // Unfold and fold swap the container between WRAP_CONTENT and the collapsed height
            // captured here, and show only one of the two controls at a time.
            binding.layoutEvaluateUnFold.onClick {
                val paramss: ViewGroup.LayoutParams? = binding.layoutEvaluateFilter.layoutParams
                if (paramss != null) {
                    paramss.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.layoutEvaluateFilter.layoutParams = paramss
                }
                binding.layoutEvaluateFold.visibility = View.VISIBLE
                binding.layoutEvaluateUnFold.visibility = View.GONE
            }
            binding.layoutEvaluateFold.onClick {
                val paramss: ViewGroup.LayoutParams? = binding.layoutEvaluateFilter.layoutParams
                if (paramss != null) {
                    paramss.height = unOpenSize
                    binding.layoutEvaluateFilter.layoutParams = paramss
                }
                binding.layoutEvaluateFold.visibility = View.GONE
                binding.layoutEvaluateUnFold.visibility = View.VISIBLE
            }
        } else {
            isShowFold = false
            binding.layoutEvaluateFold.visibility = View.GONE
            binding.layoutEvaluateUnFold.visibility = View.GONE
            binding.layoutTwoColumnSpace.visibility = View.VISIBLE
        }
        val filterLayout = binding.layoutEvaluateFilter
        for (index in 0 until filterLayout.childCount) {
            val child = filterLayout.getChildAt(index)

            child.onClick {
                val textItemFilter = child.findViewById<QSSkinTextView>(R.id.textItemFilter)
                    ?: return@onClick

                // Tapping a selected chip deselects it and restores the unselected colors, leaving
                // mTags empty.
                if (mTags.contains(textItemFilter.text.toString())) {
                    mTags.remove(textItemFilter.text.toString())
                    textItemFilter.setSkinTextColor(Color.parseColor("#992D385E"), Color.parseColor("#FAFAFA"))
                    child.findViewById<QSSkinTextView>(R.id.textItemFilterNum)?.setSkinTextColor(Color.parseColor("#992D385E"), Color.parseColor("#FAFAFA"))
                    if (child is QSSkinLinearLayout) {
                        child.setBorderWidth(0)
                    }
                } else {
                    // Selecting resets every chip and clears mTags first, so choosing a new tag
                    // replaces the previous one rather than adding to it.
                    initTag()
                    mTags.add(textItemFilter.text.toString())
                    textItemFilter.setSkinTextColor(Color.parseColor("#D6A75C"), Color.parseColor("#D6A75C"))
                    child.findViewById<QSSkinTextView>(R.id.textItemFilterNum)?.setSkinTextColor(Color.parseColor("#D6A75C"), Color.parseColor("#D6A75C"))
                    if (child is QSSkinLinearLayout) {
                        child.setSkinBorderColor(Color.parseColor("#D6A75C"), Color.parseColor("#D6A75C"))
                        child.setBorderWidth(dp2px(1))
                    }
                }
                // Called for both selecting and deselecting, so listeners receive an empty list
                // after a deselect.
                onSelectTag?.invoke(child, mTags)
            }
        }

    }

    /**
     * Clears the selection and restores every chip's text colors. Only QSSkinLinearLayout children
     * have their border removed; other child types keep theirs.
     */
    private fun initTag() {
        mTags.clear()
        if (binding.layoutEvaluateFilter.childCount > 0) {
            val filterLayout = binding.layoutEvaluateFilter
            for (index in 0 until filterLayout.childCount) {
                val child = filterLayout.getChildAt(index)
                child.findViewById<QSSkinTextView>(R.id.textItemFilter)?.setSkinTextColor(Color.parseColor("#992D385E"), Color.parseColor("#FAFAFA"))
                child.findViewById<QSSkinTextView>(R.id.textItemFilterNum)?.setSkinTextColor(Color.parseColor("#992D385E"), Color.parseColor("#FAFAFA"))
                if (child is QSSkinLinearLayout) {
                    child.setBorderWidth(0)
                }
            }
        }
    }

}
