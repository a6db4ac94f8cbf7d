/*
 * Bottom-sheet dialog that pages through the setup steps from StepAdapter and advances them
 * itself, every 2 seconds, on the main looper. The dialog acts as its own Runnable. Attaching to
 * the window and each return to the idle scroll state call changeToNext, which schedules run. A
 * drag or detaching from the window cancels the pending run. Page changes update the title.
 * Auto-advance stops for good once the last page is reached. The add button runs onAdd, dismisses
 * and opens the poster screen. The cancel button runs onCancel and dismisses.
 */
package com.valneno.module.mine.guide.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.valneno.module.mine.guide.JDMineGuideWidgetPosterActivity
import com.valneno.smileback.databinding.JdMineGuideDialogWidgetBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick

/**
 *
 * @description 引导安装弹窗
 */
class JDMineGuideWidgetDialog(
    context: Context,
    onAdd: (() -> Unit),
    onCancel: (() -> Unit)
) : JDBaseBottomSheetDialog2(context),Runnable {

    /**
     * Set once the last page is shown and never reset, so swiping back after that never restarts
     * auto-advance.
     */
    private var stopNext = false
    private val binding: JdMineGuideDialogWidgetBinding
    private val adapter = StepAdapter()
    private val handler = Handler(Looper.getMainLooper())

    init {
        val parent = contentLayout() as ViewGroup
        val inflater = LayoutInflater.from(parent.context)
        binding =
            JdMineGuideDialogWidgetBinding.inflate(inflater, parent, true)

        // onPageSelected has not fired yet, so the first page's title is set here.
        changeTitle(0)

        binding.addView.onClick {
            onAdd.invoke()
            dismiss()
            // The clicked view's context is used because the dialog is already dismissed.
            JDMineGuideWidgetPosterActivity.start(it.context)
        }
        binding.cancelView.onClick {
            onCancel.invoke()
            dismiss()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Drops the pending advance so a page doesn't jump while the user drags.
                        handler.removeCallbacks(this@JDMineGuideWidgetDialog)
                    }

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Idle follows both user swipes and programmatic page changes, so each
                        // settled page schedules the next step.
                        changeToNext()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                changeTitle(position)
            }
        })
        binding.viewPager.adapter = adapter
        binding.indicatorView.setupViewPager(binding.viewPager)
    }

    private fun changeTitle(position: Int) {
        showTitle(if (position == 0) "Freud想去桌面陪你" else "添加Freud到桌面")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        changeToNext()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        handler.removeCallbacks(this)
    }

    private fun changeToNext() {
        if (stopNext) {
            return
        }
        val index = binding.viewPager.currentItem
        // With four steps, index 3 gives 3 >= 3, so the last page sets stopNext and posts nothing.
        if (index >= adapter.itemCount - 1) {
            stopNext = true
            return
        }
        handler.postDelayed(this, 2000L)
    }

    override fun run() {
        // Bounds check keeps a late run from moving past the last page.
        val index = binding.viewPager.currentItem + 1
        if (index <= adapter.itemCount - 1) {
            binding.viewPager.currentItem = index
        }
    }
}
