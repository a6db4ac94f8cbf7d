/*
 * Floating button at the list's right edge that slides aside while a RecyclerView scrolls and
 * slides back once scrolling settles. The owner forwards each scroll-state change to
 * onScrollStateChange with a move distance. recyclerViewState keeps the latest state and stop
 * marks whether the button is parked, so the button slides out once and back once per scroll.
 */
package com.valneno.module.listen.bytedance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdListenFloatViewBinding
import com.open.qskit.extension.task
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/* 列表右侧浮动的icon */
class JDListenFloatView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = JdListenFloatViewBinding.inflate(LayoutInflater.from(context), this)
    private var recyclerViewState = 0 // recyclerView 滚动状态
    private var stop = false // 是否停留状态

    fun setImageRecourse(resId: Int? = null){
        binding.floatBt.setImageResource(resId ?: R.drawable.jd_listen_icon_bytedance_list_float)
    }

    fun hideSelf() {
        visibility = View.GONE
    }

    fun onScrollStateChange(moveWidth: Int, newState: Int) {
        recyclerViewState = newState
        // Multiplying the ratio back by the width gives moveWidth again; e.g. 60 / 120 = 0.5, then
        // 120 × 0.5 = 60 px.
        val remainder = moveWidth.toFloat() / binding.floatBt.width.toFloat()
        val moveOffsets = binding.floatBt.width.toFloat() * remainder

        when (newState) {
            SCROLL_STATE_IDLE -> {
                // 延时600ms恢复
                Observable.interval(600, TimeUnit.MILLISECONDS).take(1).task {
                    // Checked again after 600 ms because a new scroll may have started in the
                    // meantime; only a still-idle list with the button parked restores it.
                    if (recyclerViewState == SCROLL_STATE_IDLE && stop) {
                        stop = false
                        binding.floatBt.animate().apply {
                            cancel()
                            translationX(0F)
                            duration = 400
                        }.start()
                    }
                }
            }
            else -> {
                // 移动到消失位置并且停留
                if (stop.not()) {
                    // Set before animating so later non-idle states, such as dragging then
                    // settling, do not restart the slide.
                    stop = true
                    binding.floatBt.animate().apply {
                        cancel()
                        translationX(moveOffsets)
                        duration = 400
                        startDelay = 200
                    }.start()
                }
            }
        }
    }
}
