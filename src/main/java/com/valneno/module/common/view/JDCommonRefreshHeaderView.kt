/*
 * A pull-to-refresh header for SmartRefreshLayout, built from an inflated layout that holds a
 * Lottie view called headLoading. The refresh layout calls the header's callbacks. onStartAnimator
 * resumes the animation while a refresh runs, onFinish pauses it and sets how long the header
 * stays open, and going back to the None state rewinds the animation to its first frame. Drag,
 * release, colour and horizontal-drag callbacks are left empty, so the header does not react to
 * pull distance.
 */
package com.valneno.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.valneno.module.common.databinding.JdCommonViewRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class JDCommonRefreshHeaderView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshHeader {
    /**
     * Inflated with attachToParent true, so the header layout becomes this FrameLayout's child as
     * soon as the view is built.
     */
    private val binding =
        JdCommonViewRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Rewinding only once the layout is fully idle means the next pull starts from frame 0,
        // not from where the last refresh was paused.
        if (newState == RefreshState.None) {
            binding.headLoading.frame = 0
        }
    }

    override fun getView(): View = this

    /**
     * Translate makes the header move down with the content as it is pulled, instead of being
     * revealed behind the content or scaled.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Resumes rather than plays, so a paused loop continues from its current frame; the reset
        // to frame 0 happens in onStateChanged.
        binding.headLoading.resumeAnimation()
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The animation freezes on its current frame while the header collapses; the return value
        // is the delay, in milliseconds, before the layout starts to close the header. The success
        // flag is ignored.
        binding.headLoading.pauseAnimation()
        return 500
    }

    /**
     * Returning false tells the layout not to forward horizontal drags, which leaves
     * onHorizontalDrag with nothing to do.
     */
    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    // The header never opens itself; the layout's autoRefresh drives it.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
