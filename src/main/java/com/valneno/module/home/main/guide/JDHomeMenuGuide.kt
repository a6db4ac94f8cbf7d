/*
 * A queued guide task that, when the task helper shows it, builds one Lighter overlay with one or
 * two steps. The second step is added only when the top menu shows an item whose title contains
 * "AI" and that item lies fully within the list's right edge. Auto-advance is off, so the inflated
 * next and ok buttons drive lighter.next() and lighter.dismiss(). The listener's onDismiss clears
 * the guide flag and calls the task's next() so the queue can move on.
 */
package com.valneno.module.home.main.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeMainGuideMenuAiBinding
import com.valneno.smileback.databinding.JdHomeMainGuideMenuConsultBinding
import com.valneno.smileback.databinding.JdHomeMainGuideMenuCourseBinding
import com.valneno.smileback.databinding.JdHomeMainGuideMenuNextBinding
import com.valneno.smileback.databinding.JdHomeMainGuideMenuOkBinding
import com.valneno.smileback.home.main.host.adapter.JDHomeTopMenuAdapter
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.lighter.LighterCircleShape
import com.open.qskit.lighter.LighterEmptyShape
import com.open.qskit.lighter.LighterRectShape
import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.util.ViewUtils

/**
 * A queued guide with two steps: the first highlights consultView and courseView, and the second
 * highlights the "AI" item in the top menu.
 */
class JDHomeMenuGuide(
    private val activity: Activity,
    private val recyclerView: RecyclerView,
    private val consultView: View,
    private val courseView: View,
) : QSTaskHelper.Task() {

    override fun onShow() {
        show()
    }

    private fun show() {
        val lighter = Lighter.with(activity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onDismiss() {
                    // The flag is cleared before next() hands control back to the task queue.
                    JDMainConsultGuideSp.showHomeMenuGuide = false
                    next()
                }

                override fun onShow(index: Int) {
                }
            })
        // With auto-advance turned off, stepping through the guide is left to the click handlers
        // on the next and ok buttons.
        lighter.setAutoNext(false)
            .setBackgroundColor(0xb3000000.toInt())

        // Order matters because each addHighlight call forms one step. addHighlight2 may return
        // without adding anything, which leaves a single-step guide.
        addHighlight1(lighter)
        addHighlight2(lighter)

        lighter.show()
    }

    private fun addHighlight1(lighter: Lighter) {
        val layoutInflater = LayoutInflater.from(activity)

        // Clicking this button moves the overlay on to the step built by addHighlight2, if that
        // step exists.
        val nextBinding = JdHomeMainGuideMenuNextBinding.inflate(layoutInflater)
        nextBinding.root.onClick {
            lighter.next()
        }

        val radius = 8.dp2px()

        // All three highlights form one step. Both rectangles use an 8dp corner radius. The course
        // tip is offset by courseView's measured width minus 134dp. The next button is placed over
        // the list on an empty shape, with a left margin of half of (list width − 130dp), which
        // centres a 130dp-wide button. For example, a 360dp list gives a 115dp margin.
        lighter.addHighlight(
            LighterParameter.Builder()
                .setHighlightedView(consultView)
                .setTipView(JdHomeMainGuideMenuConsultBinding.inflate(layoutInflater).root)
                .setLighterShape(LighterRectShape(radius))
                .setTipViewRelativeDirection(2)
                .setTipViewRelativeOffset(MarginOffset(0, 0, 0, 10.dp2px()))
                .build(),
            LighterParameter.Builder()
                .setHighlightedView(courseView)
                .setTipView(JdHomeMainGuideMenuCourseBinding.inflate(layoutInflater).root)
                .setLighterShape(LighterRectShape(radius))
                .setTipViewRelativeDirection(2)
                .setTipViewRelativeOffset(
                    MarginOffset(
                        0,
                        courseView.measuredWidth - 134.dp2px(),
                        0,
                        10.dp2px()
                    )
                )
                .build(),
            LighterParameter.Builder()
                .setHighlightedView(recyclerView)
                .setTipView(nextBinding.root)
                .setLighterShape(LighterEmptyShape())
                .setTipViewRelativeDirection(3)
                .setTipViewRelativeOffset(
                    MarginOffset(
                        (recyclerView.measuredWidth - 130.dp2px()) / 2,
                        0,
                        60.dp2px(),
                        0
                    )
                )
                .build()
        )
    }

    private fun addHighlight2(lighter: Lighter) {
        // Any early return leaves the guide with only its first step. That happens when the list
        // is hidden, the adapter is of another type, no title contains "AI", the item is not laid
        // out, either screen rect is empty, or the item extends past the list's right edge.
        if (recyclerView.visibility != View.VISIBLE) return
        val adapter = recyclerView.adapter as? JDHomeTopMenuAdapter ?: return

        val position =
            adapter.data.indexOfFirst { it.title?.contains("AI") == true }.takeIf { it != -1 } ?: return

        val itemView = recyclerView.layoutManager?.findViewByPosition(position) ?: return

        val rectParent = ViewUtils.getRectOnScreen(recyclerView)
        val rect = ViewUtils.getRectOnScreen(itemView)

        if (rectParent.isEmpty || rect.isEmpty) return

        if (rect.right > rectParent.right) return

        var marginLeft = 0
        var marginRight = 0
        val layoutId: Int

        val width = 119.dp2px()
        // Chooses the pointer image and a side margin from where the item sits in the list. Within
        // 30dp of the left edge it uses the left image, and within 30dp of the right edge the
        // right image. Otherwise it uses the centre image, shifted by half of (item width − 119dp)
        // on the side nearer the list's middle. For example, a 60dp item at the left edge gets
        // marginLeft = 30 − 20 = 10dp.
        if ((rect.left - 30.dp2px()) < rectParent.left) {
            marginLeft = itemView.measuredWidth / 2 - 20.dp2px()
            layoutId = R.drawable.jd_home_main_guide_ai_left
        } else if ((rect.right + 30.dp2px()) > rectParent.right) {
            marginRight = itemView.measuredWidth / 2 - 20.dp2px()
            layoutId = R.drawable.jd_home_main_guide_ai_right
        } else if (rect.left > rectParent.centerX()) {
            marginRight = (itemView.measuredWidth - width) / 2
            layoutId = R.drawable.jd_home_main_guide_ai_center
        } else {
            marginLeft = (itemView.measuredWidth - width) / 2
            layoutId = R.drawable.jd_home_main_guide_ai_center
        }

        val layoutInflater = LayoutInflater.from(activity)

        val okBinding = JdHomeMainGuideMenuOkBinding.inflate(layoutInflater)
        // The ok button ends the whole overlay from the last step, not just the current highlight.
        okBinding.root.onClick {
            lighter.dismiss()
        }

        val aiBinding = JdHomeMainGuideMenuAiBinding.inflate(layoutInflater)
        aiBinding.imageView.setImageResource(layoutId)

        // The second step places its ok button the same way as the first step's next button. The
        // AI item is circled with a 40dp radius, and its tip sits 16dp away.
        lighter.addHighlight(
            LighterParameter.Builder()
                .setHighlightedView(itemView)
                .setTipView(aiBinding.root)
                .setLighterShape(LighterCircleShape(40.dp2px()))
                .setTipViewRelativeDirection(2)
                .setTipViewRelativeOffset(MarginOffset(marginLeft, marginRight, 0, 16.dp2px()))
                .build(),
            LighterParameter.Builder()
                .setHighlightedView(recyclerView)
                .setTipView(okBinding.root)
                .setLighterShape(LighterEmptyShape())
                .setTipViewRelativeDirection(3)
                .setTipViewRelativeOffset(
                    MarginOffset(
                        (recyclerView.measuredWidth - 130.dp2px()) / 2,
                        0,
                        60.dp2px(),
                        0
                    )
                )
                .build()
        )
    }
}
