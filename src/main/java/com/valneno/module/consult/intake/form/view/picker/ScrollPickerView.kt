/*
 * A vertical wheel picker built on RecyclerView: rows have a fixed height, and a selection band
 * sits between two horizontal lines itemSelectedOffset rows from the top. The adapter adds empty
 * padding rows so the first and last data items can reach the band, and in loop mode it exposes
 * Integer.MAX_VALUE rows mapped onto the data by modulo. Every scroll re-runs freshItemView, which
 * restyles the visible rows through the provider and reports a changed selection. After a finger
 * lift, a delayed task waits for scrolling to stop and then snaps a row into the band.
 */
package com.valneno.module.consult.intake.form.view.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ScrollPickerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    RecyclerView(context, attributeSet) {

    // Waits until scrolling settles, then snaps the nearest item onto the selection lines
    private val mSmoothScrollTask: Runnable by lazy {
        // Samples the first visible row's top every 30 ms until two samples match, so a running
        // fling finishes first. With 150px rows and a top of -40, -40 >= -75 scrolls by -40 to
        // realign that row; a top of -100 scrolls by 50 to bring up the next row instead.
        Runnable {
            val scrollYDistance = scrollYDistance

            if (mInitialY != scrollYDistance) {
                mInitialY = this.scrollYDistance
                postDelayed(mSmoothScrollTask, 30)
                return@Runnable
            }

            // A top of 0 means a row is already aligned, so no snap is needed.
            if (mItemHeight <= 0 || mInitialY == 0) {
                return@Runnable
            }

            if (mInitialY >= -mItemHeight / 2) {
                smoothScrollBy(0, mInitialY)
            } else {
                smoothScrollBy(0, mInitialY + mItemHeight)
            }
        }
    }
    private val mBgPaint: Paint by lazy {
        Paint().apply {
            color = lineColor
            strokeWidth = QMUIDisplayHelper.dp2px(context, 1).toFloat()
        }
    }
    /**
     * Used both for the picker's measured height and each row's layout height, so it must be set
     * before the adapter creates rows.
     */
    var mItemHeight: Int = dp2px(50)
    var visibleItemNumber: Int = 5
    var provider: IViewProvider<*>? = null
    var lineColor = 0
    /**
     * Number of rows above the band, which is also the number of leading padding rows the adapter
     * skips before data index 0.
     */
    var itemSelectedOffset = 2
    private var mInitialY = 0
    private var mFirstLineY = 0
    private var mSecondLineY = 0
    /**
     * Reset to -1 by setNewData so the first band row after new data always fires the listener.
     */
    private var selectPosition = -1
    private var loop = false
    private var data: List<*>? = null
    private val mLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context, VERTICAL, false) }
    var onPickerSelectedListener: ((Int) -> Unit)? = null

    init {
        itemAnimator = null; layoutManager =
        mLayoutManager; overScrollMode = OVER_SCROLL_NEVER
    }

    fun <T> bindViewProvider(provider: IViewProvider<T>) {
        this.provider = provider
        adapter = PickerAdapter(this, provider)
    }

    fun setNewData(data: List<*>?, loop: Boolean = false) {
        selectPosition = -1
        this.data = data
        this.loop = loop
        adapter?.notifyDataSetChanged()
    }

    fun getCurrentSelectPosition(): Int {
        // When rows are aligned, the first visible adapter position equals the data index in the
        // band, because that row sits itemSelectedOffset rows lower and the data is shifted by the
        // same offset.
        val position = mLayoutManager.findFirstVisibleItemPosition()
        if (loop) {
            val dataSize: Int = data?.size ?: 0
            if (dataSize > 0) {
                return position % dataSize
            }
        }
        return position
    }

    fun scrollToDataPosition(position: Int) {
        if (position >= 0) {
            // Putting adapter position p at the top places data index p in the band, for the same
            // offset reason.
            mLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    fun defaultSelectPosition(position: Int) {
        if (position >= 0) {
            // Deferred with post so it runs after any pending layout.
            post {
                var realPosition = 0
                if (loop) {
                    val dataSize: Int = data?.size ?: 0
                    if (dataSize > 0) {
                        // start near the middle so a looping list can scroll both ways
                        realPosition = Integer.MAX_VALUE / 2 / dataSize * dataSize
                    }
                }
                mLayoutManager.scrollToPositionWithOffset(realPosition + position, 0)
                freshItemView()
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Forces the height to exactly visibleItemNumber rows; the width is taken as exact
        // whatever the incoming mode.
        val height = mItemHeight * visibleItemNumber
        val realHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        val realWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY)
        super.onMeasure(realWidthSpec, realHeightSpec)
        // The lines are computed only once. Later changes to mItemHeight or itemSelectedOffset do
        // not move them. With 50dp rows and offset 2, they sit at 100dp and 150dp.
        if (mFirstLineY == 0 || mSecondLineY == 0) {
            mFirstLineY = mItemHeight * itemSelectedOffset
            mSecondLineY = mItemHeight * (itemSelectedOffset + 1)
        }
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        drawLine(c)
    }

    private fun drawLine(canvas: Canvas) {
        // A lineColor of 0 turns the lines off.
        if (lineColor != 0) {
            // When width equals measuredWidth, each line runs from 5dp left of the view to its
            // right edge.
            val lineX = width / 2 - measuredWidth / 2 - QMUIDisplayHelper.dp2px(context, 5)
            val lineStopX = lineX + measuredWidth + QMUIDisplayHelper.dp2px(context, 5)
            canvas.drawLine(
                lineX.toFloat(),
                mFirstLineY.toFloat(),
                lineStopX.toFloat(),
                mFirstLineY.toFloat(),
                mBgPaint
            )
            canvas.drawLine(
                lineX.toFloat(),
                mSecondLineY.toFloat(),
                lineStopX.toFloat(),
                mSecondLineY.toFloat(),
                mBgPaint
            )
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        freshItemView()
    }

    private val scrollYDistance: Int
        private get() {
            // Returns 0 or a negative value: how far the first visible row is scrolled past its
            // boundary.
            val view: View = mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition())
                ?: return 0
            return view.top
        }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // The snap starts only on finger lift. A fling may still be moving, which is why the task
        // polls.
        if (e.action == MotionEvent.ACTION_UP) {
            processItemOffset()
        }
        return super.onTouchEvent(e)
    }

    private fun processItemOffset() {
        mInitialY = scrollYDistance
        postDelayed(mSmoothScrollTask, 30)
    }

    private fun freshItemView() {
        val dataSize: Int = data?.size ?: 0
        if (dataSize == 0) {
            return
        }
        val firstPosition = mLayoutManager.findFirstVisibleItemPosition()
        for (i in 0 until childCount) {
            // Assumes the children are laid out in adapter order starting at firstPosition.
            var position = firstPosition + i - itemSelectedOffset
            if (loop) {
                position %= dataSize
            }
            // A row counts as selected when its midpoint is in [first line, second line).
            val center = (getChildAt(i).top + mItemHeight / 2).toFloat()
            updateView(getChildAt(i), mFirstLineY <= center && center < mSecondLineY, position)
        }
    }

    private fun updateView(itemView: View, isSelected: Boolean, position: Int) {
        provider?.updateView(itemView, isSelected)
        // Fires only when the band's index changes, so repeated scroll callbacks over the same row
        // stay silent.
        if (isSelected && selectPosition != position) {
            selectPosition = position
            onPickerSelectedListener?.invoke(selectPosition)
        }
    }

    private class PickerAdapter<T>(private val pickerView: ScrollPickerView, private val provider: IViewProvider<T>) :
        RecyclerView.Adapter<PickerAdapter.PickerViewHolder>() {

        class PickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(provider.resLayout(), parent, false)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pickerView.mItemHeight)
            return PickerViewHolder(view)
        }

        override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
            val dataSize: Int = pickerView.data?.size ?: 0
            // Adapter positions outside the data range get null and act as blank padding rows.
            var realPosition = position - pickerView.itemSelectedOffset
            if (pickerView.loop && dataSize > 0) {
                realPosition %= dataSize
            }
            var data: T? = null
            if (realPosition in 0 until dataSize) {
                data = pickerView.data?.get(realPosition) as T?
            }
            provider.onBindView(holder.itemView, data)
            holder.itemView.onClick {
                if (pickerView.loop) {
                    // Loop mode scrolls to the row's own place in the long list; scrolling to the
                    // modulo index would jump back near the start. Without loop, clicks on padding
                    // rows are ignored.
                    pickerView.scrollToDataPosition(holder.adapterPosition - pickerView.itemSelectedOffset)
                } else if (realPosition in 0 until dataSize) {
                    pickerView.scrollToDataPosition(realPosition)
                }
            }
        }

        override fun getItemCount(): Int {
            val dataSize: Int = pickerView.data?.size ?: 0
            return if (dataSize > 0 && pickerView.loop) {
                Integer.MAX_VALUE
            } else {
                // Adds visibleItemNumber - 1 padding rows; for example, 10 items and 5 visible
                // rows give 14 rows.
                dataSize + (pickerView.visibleItemNumber - 1)
            }
        }
    }
}
