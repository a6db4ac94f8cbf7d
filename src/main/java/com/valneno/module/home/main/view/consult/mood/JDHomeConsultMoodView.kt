/*
 * A card view that shows one of three mood panels, picked by the id of a HelloCat payload, and
 * swaps between them either at once or with a cross-fade and height animation. Picking a mood in
 * the select panel sends it through the view model, and a successful reply's sayHelloData is fed
 * back into setData with animation on. Closing from the other two panels reports the close and
 * collapses the card to GONE. setData, changeMoodContent and closeMood share the animing flag, so
 * none of them starts while a transition is running. setExposure must be called before setData
 * gets an id other than 1 or 2, because that branch reads the lateinit exposureHelper.
 */
package com.valneno.module.home.main.view.consult.mood

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import com.valneno.module.home.main.JDHomeConsultVM
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultMoodBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.showToast
import com.open.qskit.extension.taskUi
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import kotlin.math.abs

class JDHomeConsultMoodView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr) {

    private lateinit var exposureHelper: QSTrackerExposure
    /**
     * True while a mood request is in flight; it blocks a second submission until the request
     * succeeds or fails.
     */
    internal var onUpMood = false
    private val binding: JdHomeConsultMoodBinding
    private val vm = JDHomeConsultVM()
    /**
     * Set for the whole length of a content swap or collapse animation and cleared only in their
     * end listeners.
     */
    private var animing = false

    init {
        binding = JdHomeConsultMoodBinding.inflate(LayoutInflater.from(context), this)
        setPadding(0, dp2px(30), 0, 0)
    }

    fun setExposure(exposureHelper: QSTrackerExposure) {
        this.exposureHelper = exposureHelper
    }

    fun setData(data: JDHomeConsultData.HelloCat, anim: Boolean = false) {
        // Calls that arrive during a transition are dropped, not queued, so the data they carry is
        // never shown.
        if (animing) {
            return
        }
        visibility = View.VISIBLE
        // If the first child is already the panel type this id needs, that panel is updated in
        // place; otherwise a new panel is built and passed to changeMoodContent.
        val view = children.firstOrNull()
        // Id 1 gives the select panel and 2 the good panel. Any other id, including 0 or an
        // unknown number, gives the not-good panel; the chosen branch yields the status number
        // sent with the tracking event.
        val status = when (data.id) {
            1 -> {
                if (view is JDHomeConsultMoodSelectView) {
                    view.setData(data)
                } else {
                    val selectView = JDHomeConsultMoodSelectView(context)
                    selectView.setOnClickMood { m, v -> commitMood(m, v) }
                    selectView.setData(data)
                    changeMoodContent(selectView, anim)
                }
                9
            }

            2 -> {
                if (view is JDHomeConsultMoodGoodView) {
                    view.setData(data)
                } else {
                    val goodView = JDHomeConsultMoodGoodView(context)
                    goodView.onClickClose = { closeMood(it) }
                    goodView.setData(data)
                    changeMoodContent(goodView, anim)
                }
                10
            }

            else -> {
                if (view is JDHomeConsultMoodNotGoodView) {
                    view.setData(data, exposureHelper)
                } else {
                    val notGoodView = JDHomeConsultMoodNotGoodView(context)
                    notGoodView.onClickClose = { closeMood(it) }
                    notGoodView.setData(data, exposureHelper)
                    changeMoodContent(notGoodView, anim)
                }
                11
            }
        }
        QSTrackerSensorsClick.trackServerAction(this, listOf("guide_card")) {
            put("status", status)
        }
    }

    private fun commitMood(mood: JDHomeConsultData.Mood, view: View) {
        if (onUpMood) return
        QSTrackerClick.track(view, "mood")
        QSTrackerSensorsClick.trackButtonClick(view, "mood") {
            mood.type?.let { put("order", it) }
        }
        onUpMood = true
        // Both outcomes clear onUpMood. A success whose sayHelloData is null leaves the current
        // panel unchanged.
        vm.commitMood(mood.type).taskUi {
            onSuccess {
                onUpMood = false
                it.sayHelloData?.let { data -> setData(data, true) }
            }
            onFail {
                onUpMood = false
                this@JDHomeConsultMoodView.showToast(it.message)
            }
        }
    }

    private fun changeMoodContent(newContent: View, animChange: Boolean = false) {
        if (animing) return
        val hasOldContent = binding.layoutContent.children.firstOrNull()

        // With nothing to replace, or with animation off, the content is swapped at once and the
        // container goes back to wrap-content height (-2 is WRAP_CONTENT, -1 is MATCH_PARENT).
        if (hasOldContent == null || !animChange) {
            animing = false
            val li = binding.layoutContent.layoutParams
            li.height = -2
            binding.layoutContent.layoutParams = li
            binding.layoutContent.removeAllViews()
            binding.layoutContent.addView(newContent, LayoutParams(-1, -2))
            return
        }

        animing = true
        // Pins the container at its current pixel height so that adding the new panel does not
        // make it jump.
        val height = binding.layoutContent.height
        val lp = binding.layoutContent.layoutParams ?: LayoutParams(-1, height).apply {
            marginStart = dp2px(20)
            marginEnd = dp2px(20)
        }
        lp.height = height
        binding.layoutContent.layoutParams = lp
        // Before first layout the width is 0, so it is estimated as screen width minus the 20dp
        // margins on each side; for example, 1080px at density 3 gives 960px.
        val width = if (binding.layoutContent.width == 0)
            getScreenWidth(context) - dp2px(20 + 20) else binding.layoutContent.width
        newContent.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // This is negative when the new panel is shorter. For example, old 300 and new 420 gives
        // 120, so the height runs from 300 to 420, and at value 60 the alpha is 0.5.
        val needHeight = newContent.measuredHeight - height
        newContent.alpha = 0f
        binding.layoutContent.addView(newContent, LayoutParams(-1, -2))
        hasOldContent?.let {
            it.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    binding.layoutContent.removeView(it)
                }.start()
        }

        // The 300ms start delay lets the old panel's fade-out finish first; abs keeps alpha
        // positive while shrinking.
        ValueAnimator.ofInt(0, needHeight).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Int
                lp.height = height + value
                binding.layoutContent.layoutParams = lp
                // Equal heights leave nothing to scale by, so fade in by time instead
                newContent.alpha = if (needHeight == 0) it.animatedFraction else abs(value / needHeight.toFloat());
            }
            startDelay = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    // The container keeps its final pixel height rather than going back to
                    // wrap-content.
                    animing = false
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            start()
        }
    }

    private fun closeMood(view: View) {
        if (animing) return
        QSTrackerClick.track(view, "close_interact")
        QSTrackerSensorsClick.trackButtonClick(view, "close_interact")
        // Runs before the animation; its result is not observed here.
        vm.closeMood()
        animing = true
        val height = binding.root.height
        // Shrinks the root from its measured height to 0 over 300ms, with alpha falling in
        // proportion to the height left.
        ValueAnimator.ofInt(height, 0).apply {
            duration = 300
            interpolator = LinearInterpolator()
            repeatCount = 0
            addUpdateListener(
                ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    val value = animation.animatedValue as? Int ?: return@AnimatorUpdateListener
                    val layoutParams = binding.root.layoutParams
                    layoutParams?.height = value
                    binding.root.layoutParams = layoutParams
                    binding.root.alpha = value.toFloat() / height
                })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Restores wrap-content height and full alpha after hiding, so a later setData
                // shows the card at its natural size.
                override fun onAnimationEnd(animation: Animator) {
                    animing = false
                    visibility = View.GONE
                    val layoutParams = binding.root.layoutParams
                    layoutParams.height = LayoutParams.WRAP_CONTENT
                    binding.root.alpha = 1f
                    binding.root.layoutParams = layoutParams
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }
}
