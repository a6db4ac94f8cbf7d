/*
 * Shows a vertical wheel picker: a RecyclerView whose height is forced to a fixed number of
 * equal-height rows, with the row at itemSelectedOffset treated as the selected slot. XML
 * attributes set the row height, row count, loop mode and the optional divider lines, center
 * background and top/bottom gradient masks, all sized from the same row height. While scrolling,
 * freshItemView maps each visible child to a data index and marks the child whose midpoint lies
 * inside the selected band. It passes both to the adapter and to onPickerSelectedListener. When
 * scrolling stops, a delayed task waits for the rows to settle and then snaps the nearest row onto
 * the band.
 */
package com.open.qskit.skin.view.picker

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.open.qskit.R
import com.open.qskit.databinding.QsViewPickerBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinConstraintLayout

/**
 * 选择器控件
 */
class QSSKinPickerView(context: Context, attrs: AttributeSet? = null):QSSkinConstraintLayout(context,attrs) {

    /**
     * Inflated with this view as the root, so the RecyclerView, lines, center background and masks
     * are all children of this layout.
     */
    private val binding = QsViewPickerBinding.inflate(LayoutInflater.from(context),this)

    /**
     * Receives the data index of the newly selected row only when it differs from the last one; in
     * loop mode that index is wrapped into 0 until the data size.
     */
    var onPickerSelectedListener: ((Int) -> Unit)? = null  // 选中条目回调

    /** 选中条目距离顶部的条目个数 */
    var itemSelectedOffset: Int = 0
        private set
    // 是否循环模式
    var loop: Boolean = false
    // 可见个数
    var visibleItemNumber: Int = 0
        private set
    // ITEM高度
    var mItemHeight: Int = 0
        private set

    // 布局管理器
    private val mLayoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // 当前选择条目的position
    private var selectPosition: Int = -1
    // 第一条分割线
    private var mFirstLineY: Float = 0f
    // 第二条分割线
    private var mSecondLineY: Float = 0f
    // 适配器
    var mAdapter: QSSKinPickerViewBaseAdapter<*, *>? = null   // 这里多态泛型可以传*

    /**
     * 滚动结尾滚动任务
     */
    private val mSmoothScrollTask :Runnable  by lazy {
        // Polls every 30 ms until the top of the first visible row stops changing, and only then
        // snaps, so a fling that is still moving is not interrupted.
        Runnable {
            var distance = getScrollYDistance()
            if (mInitialY != distance) {
                mInitialY = getScrollYDistance()
                postDelayed(mSmoothScrollTask, 30)
            } else if (mItemHeight > 0) {
                if (mInitialY != 0) {
                    // 露出超过一半则回弹到当前item,否则滚到下一个item
                    if (mInitialY >= -mItemHeight / 2) {
                        binding.rvItems.smoothScrollBy(0, mInitialY)
                    } else {
                        binding.rvItems.smoothScrollBy(0, mItemHeight + mInitialY)
                    }
                }
            }
        }
    }
    /**
     * Last sampled top of the first visible row, compared between polls to tell whether scrolling
     * has settled.
     */
    private var mInitialY: Int = 0

    init {
        // Number of rows above the selected slot. It sets the divider margins, mask heights and
        // selection band, and the adapter subtracts it to get data indexes; the attribute read
        // below replaces this value.
        itemSelectedOffset = 2 // 默认值,很重要
        selectPosition = -1
        binding.rvItems.itemAnimator = null
        binding.rvItems.layoutManager = mLayoutManager
        overScrollMode = View.OVER_SCROLL_NEVER

        // 初始化参数
        val array = context.obtainStyledAttributes(attrs, R.styleable.QSSKinPickerView)
        loop = array.getBoolean(R.styleable.QSSKinPickerView_skin_picker_loop, false)
        // Defaults are 50dp rows, 5 visible rows and an offset of 2, which puts the selected row
        // in the middle.
        mItemHeight = array.getDimensionPixelOffset(R.styleable.QSSKinPickerView_skin_picker_item_height, dp2px(50))
        visibleItemNumber = array.getInt(R.styleable.QSSKinPickerView_skin_picker_visible_count, 5)
        itemSelectedOffset = array.getInt(R.styleable.QSSKinPickerView_skin_picker_selected_item_offset, 2)
        // 中间分割线
        val centerLineColor = array.getColor(R.styleable.QSSKinPickerView_skin_picker_center_line_color_light, 0)
        val centerLineDarkColor = array.getColor(R.styleable.QSSKinPickerView_skin_picker_center_line_color_dark, 0)
        // Both light and dark colors must be given; a color value of 0, the default, counts as
        // missing and hides both lines.
        if(centerLineColor != 0 && centerLineDarkColor != 0){
            binding.vLineTop.visibility = View.VISIBLE
            binding.vLineBottom.visibility = View.VISIBLE
            val centerLineHeight = array.getDimensionPixelOffset(R.styleable.QSSKinPickerView_skin_picker_center_line_height, dp2px(1))
            // 分割线高度和边距
            binding.vLineTop.layoutParams?.let {
                (it as? ViewGroup.MarginLayoutParams)?.run {
                    height = centerLineHeight
                    // The top line sits on the upper edge of the selected row and the bottom line
                    // one row lower; with 50dp rows and offset 2 they are at 100dp and 150dp.
                    topMargin = itemSelectedOffset * mItemHeight
                }
            }
            binding.vLineBottom.layoutParams?.let {
                (it as? ViewGroup.MarginLayoutParams)?.run {
                    height = centerLineHeight
                    topMargin = (itemSelectedOffset + 1) * mItemHeight
                }
            }
            // 分割线颜色
            binding.vLineTop.setSkinBackgroundColor(centerLineColor,centerLineDarkColor)
            binding.vLineBottom.setSkinBackgroundColor(centerLineColor,centerLineDarkColor)
        }else{
            binding.vLineTop.visibility = View.GONE
            binding.vLineBottom.visibility = View.GONE
        }
        // 选中区域添加背景
        val centerBackgroundColor = array.getColor(R.styleable.QSSKinPickerView_skin_picker_center_background_color_light, 0)
        val centerBackgroundDarkColor = array.getColor(R.styleable.QSSKinPickerView_skin_picker_center_background_color_dark, 0)
        // Same rule as the lines: the highlighted row background appears only when both colors are
        // non-zero, and it is one row high at the selected slot.
        if(centerBackgroundColor != 0 && centerBackgroundDarkColor != 0){
            binding.vCenterBg.visibility = View.VISIBLE
            // 中间布局高度和边距
            binding.vCenterBg.layoutParams?.let {
                (it as? ViewGroup.MarginLayoutParams)?.run {
                    height = mItemHeight
                    topMargin = itemSelectedOffset * mItemHeight
                }
            }
            // 中间布局颜色
            binding.vCenterBg.setSkinBackgroundColor(centerBackgroundColor,centerBackgroundDarkColor)
        }else{
            binding.vCenterBg.visibility = View.GONE
        }
        // 前后景蒙版渐变色
        val foregroundColorStart = array.getString(R.styleable.QSSKinPickerView_skin_picker_foreground_gradient_light)
        val foregroundColorEnd = array.getString(R.styleable.QSSKinPickerView_skin_picker_foreground_gradient_dark)
        // The gradient values are read as strings and passed unchanged to the skin gradient
        // setter, with the bottom mask running in the opposite direction.
        if(!foregroundColorStart.isNullOrEmpty() && !foregroundColorEnd.isNullOrEmpty()){
            binding.vMarkTop.visibility = View.VISIBLE
            binding.vMarkBottom.visibility = View.VISIBLE
            binding.vMarkTop.layoutParams?.let {
                it.height = mItemHeight * itemSelectedOffset
            }
            binding.vMarkBottom.layoutParams?.let {
                // The bottom mask covers the rows below the selected one; with 5 visible rows and
                // offset 2 that is 2 rows, matching the top mask.
                it.height = mItemHeight * (visibleItemNumber - itemSelectedOffset - 1)
            }
            binding.vMarkTop.setSkinBackgroundGradient(foregroundColorStart, foregroundColorEnd, GradientDrawable.Orientation.TOP_BOTTOM)
            binding.vMarkBottom.setSkinBackgroundGradient(foregroundColorStart, foregroundColorEnd, GradientDrawable.Orientation.BOTTOM_TOP)
        }else{
            binding.vMarkTop.visibility = View.GONE
            binding.vMarkBottom.visibility = View.GONE
        }
        // 最后 释放资源
        array.recycle()



        // Selection band in RecyclerView pixels; with 150 px rows and offset 2 it runs from 300 to
        // 450.
        mFirstLineY = mItemHeight * itemSelectedOffset.toFloat()
        mSecondLineY = mFirstLineY + mItemHeight

        // Every scroll step restyles the visible rows, and reaching idle starts the snap check.
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    processItemOffset()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                freshItemView()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 重写高度,让RecyclerView显示指定Item个数
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec( mItemHeight * visibleItemNumber + paddingTop + paddingBottom, View.MeasureSpec.EXACTLY))
    }

    /**
     * 设置数据适配器
     */
    // Callers use both the property and the setter form, so the setter gets another JVM name.
    var adapter: QSSKinPickerViewBaseAdapter<*, *>?
        get() = mAdapter
        @JvmName("adapterValue")
        set(value) = setAdapter(value)

    /**
     * pickerView and itemHeight are set before the adapter is attached, because binding reads the
     * picker and throws without it. Resetting selectPosition lets the listener fire again for the
     * new adapter.
     */
    fun setAdapter(adapter: QSSKinPickerViewBaseAdapter<*, *>?) {
        if (adapter != mAdapter) {
            selectPosition = -1
            adapter?.pickerView = this  // 给适配器设置当前ITEM条目控件
            adapter?.itemHeight = mItemHeight // 给适配器传入ITEM高度
            mAdapter = adapter
            binding.rvItems.adapter = adapter
        }
    }

    /**
     * 当前选择是position
     */
    val currentSelectPosition: Int
        get() = mAdapter?.run {
            // scrollToDataPosition puts data item p at the top row, which makes p the selected
            // row; so in non-loop mode the first visible position already equals the selected data
            // index.
            val position = mLayoutManager.findFirstVisibleItemPosition()
            if (loop) {
                val dataSize = mAdapter?.run { mData?.size ?: 0 } ?: 0
                if (dataSize > 0) position % dataSize else position
            } else position
        } ?: -1

    /**
     * 滚动到具体数据位置, 然后算上偏移
     */
    fun scrollToDataPosition(position: Int) {
        if (position >= 0) {
            mLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * 数据变化
     */
    fun onDataChanged() {
        binding.rvItems.scrollToPosition(0)
    }

    /**
     * 默认选中是position
     */
    fun defaultSelectPosition(position: Int) {
        mAdapter?.run {
            if (position >= 0) {
                // Deferred with post so the scroll runs after the pending layout pass.
                post {
                    var offset = 0
                    if (this@QSSKinPickerView.loop) {
                        val dataSize = this.run { mData?.size ?: 0 }
                        if (dataSize > 0) {
                            // Starts about halfway through the Int.MAX_VALUE rows, on a multiple
                            // of dataSize, so the user can scroll both ways and position still
                            // maps to the same data item.
                            offset = (1073741823 / dataSize) * dataSize
                        }
                    }
                    mLayoutManager.scrollToPositionWithOffset(offset + position, 0)
                    // 刷新数据逻辑
                    freshItemView()
                }
            }
        }
    }

    /**
     * 滚动Y轴距离
     */
    private fun getScrollYDistance(): Int {
        val positionFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
        val firstVisiblePositionItem = mLayoutManager.findViewByPosition(positionFirstVisibleItem)
        // Top of the first visible row, which lies between minus one row height and 0 while a row
        // is partly scrolled out.
        return if (firstVisiblePositionItem == null) 0 else firstVisiblePositionItem.top // 返回第一个可视ITEM的顶点坐标
    }

    /**
     * 处理彻底滚动结束后的偏移
     */
    private fun processItemOffset() {
        mInitialY = getScrollYDistance()
        // Records a first sample; the task compares against it 30 ms later.
        postDelayed(mSmoothScrollTask, 30)
    }

    /**
     * 处理复杂的滚动逻辑
     */
    private fun freshItemView() {
        val dataSize = mAdapter?.run { mData?.size ?: 0 } ?: 0
        if (dataSize == 0) {
            return
        }
        val firstPosition = mLayoutManager.findFirstVisibleItemPosition()
        val childCount = binding.rvItems.childCount
        for (i in 0 until childCount) {
            // Child i in the top row shows data index firstPosition + i - offset; in loop mode,
            // first 9 with offset 2 and 10 items gives 7 for i = 0.
            var position = firstPosition + i - itemSelectedOffset
            if (loop) {
                position = (position % dataSize + dataSize) % dataSize
            }
            // 分别获取eachHeight 判断上，下两部分 eachHeight 所属分割线区域
            // 计算Y轴时,偏移半个控件高度,尽可能保证滚动一半以上.弹回第一个位置
            val eachHeight = binding.rvItems.getChildAt(i).top + mItemHeight / 2 // 中点坐标高度
            // A row counts as selected when its midpoint lies inside the band; a row with top 280
            // and a 150 px height has its midpoint at 355, inside 300 to 450.
            var isSelect = mFirstLineY <= eachHeight && eachHeight < mSecondLineY // 是不是在区间中
            updateView(binding.rvItems.getChildAt(i)!!, isSelect, position)
        }
    }

    /**
     * 更新Item条目
     */
    private fun updateView(itemView: View, isSelect: Boolean, position: Int) {
        mAdapter?.run {
            // 更新数据
            updateItem(itemView, isSelect, position)
        }
        // Fires only on a change of index, so scroll steps within the same row do not repeat the
        // callback.
        if (isSelect && selectPosition != position) {
            selectPosition = position
            onPickerSelectedListener?.invoke(position)
        }
    }
}
