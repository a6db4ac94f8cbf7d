/*
 * Shows one of two lists, tools or evaluations, under a pair of tabs, with a shared button that
 * opens a page matching the selected tab. setData stores both lists, hides the whole view or one
 * tab when a list is empty, and then calls changeContent. changeContent either refreshes the child
 * already inside layoutContent or builds the other kind of child and hands it to
 * startChangeContentAnim, which fades the old child out and then resizes layoutContent toward the
 * new child's height while fading the new one in. The animing flag is raised for the whole
 * transition, and the tab clicks ignore taps while it is set. The exposure helper is kept in a
 * field so evaluation children created now or later receive it.
 */
package com.valneno.module.home.main.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.smileback.databinding.JdHomeMainViewToolTestBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import kotlin.math.abs

/**
 * 心理工具与心理测评
 */
class JDHomeMainToolTestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this frame at construction, so the tabs and layoutContent exist
     * before init registers click handlers.
     */
    private val binding: JdHomeMainViewToolTestBinding =
        JdHomeMainViewToolTestBinding.inflate(LayoutInflater.from(context), this, true)

    // 工具和测评数据
    private var tools: List<JDHomeMainData.Tool>? = null
    private var evaluations: List<JDHomeMainData.Test>? = null

    // true 表示选中的心理工具
    private var selectTools = false

    // 是否正在切换动画
    private var animing = false

    // 曝光工具
    private var exposureHelper: QSTrackerExposure? = null

    /**
     * Tools is the default tab; setData switches to evaluations only when the tools list is empty.
     */
    init {
        selectTools = true

        binding.toolView.onClick {
            // Taps are ignored mid-transition and on the tab already selected, so a tap cannot
            // start a second animation over a running one.
            if (!animing && !selectTools) {
                selectTools = true
                changeContent()
            }
        }

        binding.testView.onClick {
            if (!animing && selectTools) {
                selectTools = false
                changeContent()
            }
        }

        // The button follows the selected tab: the tools branch also posts an anchor event on the
        // bus before routing, while the evaluations branch only routes.
        binding.moreView.onClick {
            if (selectTools) {
                QSTrackerClick.track(it, "psychological_more")
                QSTrackerSensorsClick.trackButtonClick(it, "psychological_more")
                QSRxBus.post(JDHomeConsultData.JDHomeConsultAnchorEvent(2, null))
                QSRouters.build(it.context)
                    .navigation("/consultation?tabIndex=1&jdxl_utm_source=ops_0039")
            } else {
                QSTrackerClick.track(it, "evaluation_more")
                QSTrackerSensorsClick.trackButtonClick(it, "evaluation_more")
                QSRouters.build(it.context)
                    .navigation("/new_testing?jdxl_utm_source=ops_0040")
            }
        }
    }

    /**
     * 设置数据
     *
     * @param tools : 心理工具
     * @param evaluations : 心理测评
     */
    fun setData(tools: List<JDHomeMainData.Tool>?, evaluations: List<JDHomeMainData.Test>?) {

        this.tools = tools
        this.evaluations = evaluations

        // 两个数据都为空时隐藏，任意一个为空则直接展示另一个数据
        if (this.tools.isNullOrEmpty() && this.evaluations.isNullOrEmpty()) {
            visibility = GONE
            // Clearing layoutContent means the next non-empty setData takes the no-old-view path
            // and adds its child without animating.
            binding.layoutContent.removeAllViews()
            return
        }

        visibility = VISIBLE
        if (this.tools.isNullOrEmpty()) {
            // 选中心理测评
            selectTools = false
            binding.toolView.visibility = GONE
            binding.testView.visibility = VISIBLE
        } else if (this.evaluations.isNullOrEmpty()) {
            // 选中心理工具
            selectTools = true
            binding.toolView.visibility = VISIBLE
            binding.testView.visibility = GONE
        } else {
            // With both lists present the current selectTools is kept, so a refresh stays on the
            // tab the user chose.
            binding.toolView.visibility = VISIBLE
            binding.testView.visibility = VISIBLE
        }
        changeContent()
    }

    /**
     * 设置曝光
     *
     * @param exposureHelper : 曝光工具
     */
    fun setExposureHelper(exposureHelper: QSTrackerExposure) {
        // The helper is kept so that evaluation views added later receive it as well.
        this.exposureHelper = exposureHelper
        binding.layoutContent.children.forEach {
            // Only evaluation children take the helper; a tools child is skipped.
            if (it is JDHomeMainTestView) {
                it.setExposureHelper(exposureHelper)
            }
        }
    }

    /**
     * 改变内容信息
     */
    private fun changeContent() {
        binding.toolView.isSelected = selectTools
        binding.testView.isSelected = !selectTools

        // Outside a transition layoutContent holds a single child; during one, the first child is
        // still the fading old view.
        val oldView = binding.layoutContent.children.firstOrNull()
        if (null != oldView) {
            val layoutParams = binding.layoutContent.layoutParams
            if (selectTools) {
                // Same kind of child as the selected tab: its data is refreshed in place and only
                // the container height changes, with no animation.
                if (oldView is JDHomeMainToolsView) {
                    // 如果更换了数据高度也要随着改变
                    val newHeight = oldView.setData(tools)
                    if (layoutParams.height != newHeight) {
                        layoutParams.height = newHeight
                        binding.layoutContent.layoutParams = layoutParams
                    }
                } else {
                    val newView = JDHomeMainToolsView(context)
                    val newHeight = newView.setData(tools)
                    startChangeContentAnim(oldView, newView, newHeight)
                }
            } else {
                if (oldView is JDHomeMainTestView) {
                    // 如果更换了数据高度也要随着改变
                    val newHeight = oldView.setData(evaluations)
                    if (layoutParams.height != newHeight) {
                        layoutParams.height = newHeight
                        binding.layoutContent.layoutParams = layoutParams
                    }
                } else {
                    val newView = JDHomeMainTestView(context)
                    exposureHelper?.let { newView.setExposureHelper(it) }
                    val newHeight = newView.setData(evaluations)
                    startChangeContentAnim(oldView, newView, newHeight)
                }
            }
        } else {
            // First fill: the child is added directly and the container takes its height at once.
            if (selectTools) {
                JDHomeMainToolsView(context).run {
                    val newHeight = this.setData(tools)
                    val layoutParams = binding.layoutContent.layoutParams
                    layoutParams.height = newHeight
                    binding.layoutContent.addView(
                        this,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            } else {
                JDHomeMainTestView(context).run {
                    exposureHelper?.let { this.setExposureHelper(it) }
                    val newHeight = this.setData(evaluations)
                    val layoutParams = binding.layoutContent.layoutParams
                    layoutParams.height = newHeight
                    binding.layoutContent.addView(
                        this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }


        // 由于内容变化了所以要重新进行曝光统计
        if (selectTools) {
            QSTrackerSensorsClick.trackServerAction(this, "psychological_tools")
        } else {
            QSTrackerSensorsClick.trackServerAction(this, "evaluation")
        }
    }

    /**
     * Swaps oldView for newView inside layoutContent: a 300 ms fade-out, then, when heights
     * differ, a 300 ms resize with fade-in that starts after a 300 ms delay.
     */
    private fun startChangeContentAnim(
        oldView: View,
        newView: View,
        newHeight: Int
    ) {
        animing = true
        // Pinning the container to its current measured height keeps it from jumping when newView
        // is added with its own height.
        val oldHeight = binding.layoutContent.height
        val layoutParams = binding.layoutContent.layoutParams
        layoutParams.height = oldHeight
        binding.layoutContent.layoutParams = layoutParams

        oldView.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                binding.layoutContent.removeView(oldView)
                // When heights match no resize animator runs, so this end action is the only place
                // animing is cleared.
                if (newHeight == oldHeight) {
                    animing = false
                }
            }
            .start()

        newView.alpha = 0f
        binding.layoutContent.addView(
            newView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            newHeight
        )

        // Example: oldHeight 400 and newHeight 600 give heightDiff 200; at an animated value of
        // 100 the container is 500 tall and newView alpha is 0.5. A shrink from 400 to 300 gives
        // -100, and abs keeps alpha positive, 0.5 at -50.
        val heightDiff = newHeight - oldHeight
        if (heightDiff != 0) {
            val valueAnimator = ValueAnimator.ofInt(0, heightDiff)
            valueAnimator.duration = 300
            valueAnimator.addUpdateListener {
                val diff = (it.animatedValue as Int)
                layoutParams.height = oldHeight + diff
                binding.layoutContent.layoutParams = layoutParams
                newView.alpha = abs(diff.toFloat() / heightDiff)
            }
            // The delay equals the fade-out duration, so the resize begins once the old view has
            // faded.
            valueAnimator.startDelay = 300
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // For a height change, animing is cleared here rather than in the fade-out end
                // action.
                override fun onAnimationEnd(animation: Animator) {
                    animing = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            valueAnimator.start()
        } else {
            // Equal heights: newView is shown fully opaque right away; added after oldView, it is
            // drawn over the fading old view.
            newView.alpha = 1f
        }
    }
}
