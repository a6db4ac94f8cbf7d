/*
 * A bottom-sheet container view that stacks a drag handle, a title, commit and close actions and a
 * content frame, and sets its own height while measuring. Callers choose a height mode through the
 * changeHeight methods; each stores the mode in heightValue and requests layout, and onMeasure
 * turns that mode into a height spec. After every size change, the new height is posted to the
 * QMUIBottomSheetBehavior as its peek height.
 */
package com.valneno.module.common.dialog.sheet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valneno.module.common.databinding.JdCommonDialogSheetRootBinding
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior
import kotlin.math.min

internal class JDSheetRoot(context: Context,
                           private val behavior: QMUIBottomSheetBehavior<JDBottomSheetRootLayout>)
    : QSSkinLinearLayout(context) {

    /**
     * Inflated with this view as parent, so the layout's views are added directly to this vertical
     * LinearLayout.
     */
    private val binding = JdCommonDialogSheetRootBinding.inflate(LayoutInflater.from(context), this)

    /// 等于0时，按百分比计算高度
    private var heightValue = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Fraction used when heightValue is 0 and the measured width does not exceed the available
     * height.
     */
    private var heightPercent = 1f
    /**
     * Fraction used when heightValue is 0 and the width is greater than the available height.
     */
    private var heightLandscapePercent = 1f

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        setSkinBackgroundColor(Color.WHITE, -0xe8e2cd)
    }

    /**
     * WRAP_CONTENT lets children size up to the available height (AT_MOST), and MATCH_PARENT
     * forces it (EXACTLY); a fixed value is clamped with min, so 600 with 500 available gives
     * exactly 500.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val h = when (heightValue) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.AT_MOST)
            ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.EXACTLY)
            0 -> {
                val landscape = View.MeasureSpec.getSize(widthMeasureSpec) > measureSize
                val percent = if (landscape) heightLandscapePercent else heightPercent
                // Screen height times the unused fraction, minus the status bar. For example, with
                // screen 2000, percent 0.6 and status bar 80, the offset is 800 - 80 = 720; with
                // 1900 available, the result is 1180.
                val offset = ((QMUIDisplayHelper.getScreenHeight(context) * (1f - percent)).toInt()) - QSAppUtil.statusBarHeight
                // A negative offset is clamped to 0, so a percent near 1 never makes the height
                // larger than the available space.
                val actual = measureSize - (if (offset < 0) 0 else offset)
                MeasureSpec.makeMeasureSpec(actual, MeasureSpec.EXACTLY)
            }
            else -> MeasureSpec.makeMeasureSpec(min(measureSize, heightValue), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 通过 post 延迟更新 peekHeight
        post {
            // Matching the peek height to the full measured height lets the collapsed sheet show
            // all of this view.
            behavior.peekHeight = h
        }
    }

    fun changeHeightWrap() {
        heightValue = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    fun changeHeightMatch() {
        heightValue = ViewGroup.LayoutParams.MATCH_PARENT
        requestLayout()
    }

    fun changeHeight(value: Int) {
        heightValue = value
        requestLayout()
    }

    /**
     * A null landscapeValue resets the landscape fraction to 1, which gives the full available
     * height in landscape.
     */
    fun changeHeightPercent(value: Float, landscapeValue: Float? = null) {
        heightValue = 0
        this.heightPercent = value
        this.heightLandscapePercent = landscapeValue ?: 1f
        requestLayout()
    }

    fun showDragView() {
        binding.dragLayout.visibility = VISIBLE
    }

    fun hideDragView() {
        binding.dragLayout.visibility = GONE
    }

    /**
     * A null paddingBottom keeps the title view's current bottom padding.
     */
    fun showTitle(title: String?, paddingBottom: Int? = null) {
        binding.titleLayout.visibility = VISIBLE
        binding.titleView.text = title
        if (null != paddingBottom) {
            binding.titleView.setPadding(binding.titleView.paddingLeft, binding.titleView.paddingTop, binding.titleView.paddingRight, paddingBottom)
        }
    }

    fun showTitleLine() {
        binding.titleLineView.visibility = VISIBLE
    }

    /**
     * Blank text keeps the layout's default label; each call installs a new click handler that
     * passes the commit view to block.
     */
    fun showCommitView(text: String? = null, block: (View) -> Unit) {
        binding.commitView.run {
            visibility = VISIBLE
            if (!text.isNullOrBlank()) {
                this.text = text
            }
            onClick {
                block.invoke(this)
            }
        }
    }

    fun hideCommitView() {
        binding.commitView.visibility = GONE
    }

    /**
     * Visibility is toggled on the surrounding closeLayout, while the text and click handler go to
     * closeView inside it.
     */
    fun showCloseView(text: String? = null, block: (View) -> Unit) {
        binding.closeLayout.visibility = VISIBLE
        binding.closeView.run {
            if (!text.isNullOrBlank()) {
                this.text = text
            }
            onClick {
                block.invoke(this)
            }
        }
    }

    fun hideCloseView() {
        binding.closeLayout.visibility = GONE
    }

    /**
     * The frame that callers fill with the sheet's own content.
     */
    fun contentLayout(): FrameLayout {
        return binding.contentLayout
    }

}
