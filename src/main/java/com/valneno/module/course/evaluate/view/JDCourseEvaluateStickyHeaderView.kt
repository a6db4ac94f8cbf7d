/*
 * Shows a two-state header toggle, with state 1 labelled 全部 and state 2 labelled 最新, plus an
 * optional count. A tap flips type, slides layoutMove over 200 ms and reports the new state to the
 * listener, while switch slides without reporting. Each slide's end action sets type and the label
 * again, which keeps both paths in step.
 */
package com.valneno.module.course.evaluate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.databinding.JdCourseEvaluateStickyHeaderViewBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDCourseEvaluateStickyHeaderView(
    context: Context,
    attrs: AttributeSet? = null,
) : QMUIConstraintLayout(context, attrs) {

    /**
     * Passing this as parent attaches the inflated layout as children of this view.
     */
    private val binding: JdCourseEvaluateStickyHeaderViewBinding = JdCourseEvaluateStickyHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Current Type 1-全部评价; 2-最新评价
     **/
    private var type: Int = 1

    /**
     * Stays null until setOnToggleClickListener is called, and taps still slide and flip type
     * without it.
     */
    private var mListener: OnToggleClickListener? = null

    init {
        binding.layoutToggle.onClick {
            // type changes at the tap, so a tap during the 200 ms slide switches back.
            when(type) {
                1 -> {
                    type = 2
                    animateMove(2)
                    mListener?.checkSwitch(2)
                }
                else -> {
                    type = 1
                    animateMove(1)
                    mListener?.checkSwitch(1)
                }
            }
        }
    }

    /**
     * 设置评价总数
     */
    fun setCount(count: Int) {
        // A count of 0 or less hides the text rather than showing (0条).
        if (count > 0) {
            binding.textHeaderNum.visibility = View.VISIBLE
            binding.textHeaderNum.text = "(${count}条)"
        } else {
            binding.textHeaderNum.visibility = View.GONE
        }
    }

    /**
     * Changes nothing at once: type follows only when the slide ends, and the listener is not
     * told. Any value other than 2 moves to state 1.
     */
    fun switch(type: Int) {
        animateMove(type)
    }

    fun animateMove(move: Int) {
        // For example, move 2 slides right by SizeUtils.dp2px(38f) pixels, and move 1 or any other
        // value slides back to 0.
        if (move == 2) {
            binding.layoutMove.animate()
                .setDuration(200)
                .translationX(SizeUtils.dp2px(38f).toFloat())
                .withEndAction {
                    type = 2
                    binding.textTop.text = "最新"
                }
                .start()
        } else {
            binding.layoutMove.animate()
                .setDuration(200)
                .translationX(0f)
                .withEndAction{
                    type = 1
                    binding.textTop.text = "全部"
                }
                .start()
        }
    }

    interface OnToggleClickListener {
        fun checkSwitch(type: Int)
    }

    fun setOnToggleClickListener(listener: OnToggleClickListener) {
        this.mListener = listener
    }

}
