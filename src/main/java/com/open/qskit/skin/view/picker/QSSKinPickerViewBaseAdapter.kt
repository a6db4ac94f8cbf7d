/*
 * Base RecyclerView adapter for QSSKinPickerView. It turns adapter positions into data indexes by
 * subtracting the picker's itemSelectedOffset and adds empty rows so the first and last items can
 * reach the selected slot. In loop mode it reports Int.MAX_VALUE rows that wrap over the data.
 * Subclasses fill rows in onBindViewHolder and restyle them in updateItem, which the picker calls
 * on every scroll.
 */
package com.open.qskit.skin.view.picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.open.qskit.adapter.getAdapterBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

/**
 * 选择器适配器,需绑定 QSSKinPickerView 使用
 */
abstract class QSSKinPickerViewBaseAdapter<T,VB: ViewBinding>(var mData: List<T>? = null) : RecyclerView.Adapter<QSSKinPickerViewBaseAdapter.ViewHolder<VB>>() {

    var pickerView: QSSKinPickerView? = null
    var itemHeight:Int =  dp2px(50)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        val binding = getAdapterBinding<VB>(javaClass, 1, parent)
        // The binding is kept as the root's tag so updateItem(View, ...) can recover it from a
        // plain child view.
        binding.root.tag = binding
        return ViewHolder(binding)
    }

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        val height:Int = itemHeight
        val lp: ViewGroup.LayoutParams = holder.binding.root.getLayoutParams()
        /**
         * Each row is forced to the picker's row height, so the measured picker height holds
         * exactly the visible rows.
         */
        lp.height = height
        val pickerView = pickerView ?: run { throw RuntimeException("QSSKinPickerViewBaseAdapter must be bind QSSKinPickerView") }
        val dataSize = mData?.size ?: 0

        var index = position
        index -= pickerView.itemSelectedOffset
        if (pickerView.loop && dataSize > 0) {
            index %= dataSize
        }
        /**
         * Padding rows, and in loop mode rows before the offset, get null data together with a
         * negative or too-large index.
         */
        val data = if (index >= 0 && index < dataSize) mData?.get(index) else null
        holder.binding.root.onClick {
            // 点击时取当前绑定的选择器
            val currentPickerView = this@QSSKinPickerViewBaseAdapter.pickerView ?: return@onClick
            if (currentPickerView.loop) {
                // A clicked row is scrolled into the selected slot: scrolling to position minus
                // offset puts that position at the offset row.
                currentPickerView.scrollToDataPosition(holder.layoutPosition - pickerView.itemSelectedOffset)
            } else {
                if (index in 0..<dataSize) {
                    currentPickerView.scrollToDataPosition(index)
                }
            }
        }
        onBindViewHolder(holder,  holder.binding, data as T, index)
    }


    // 子类绑定数据
    abstract fun onBindViewHolder(holder: ViewHolder<VB>, binding: VB, data: T, position: Int)

    override fun getItemCount(): Int {
        val dataSize = mData?.size ?: 0
        val size = if (dataSize > 0 && pickerView?.loop == true) {
            Int.MAX_VALUE
        } else {
            // With 10 items, 5 visible rows and offset 2 this gives 14 rows, positions 0 to 13
            // mapping to indexes -2 to 11.
            dataSize + ((pickerView?.visibleItemNumber ?: 0) - 1)
        }
        return if (size >= 0) size else 0
    }

    fun setNewData(data: List<T>?) {
        this.mData = data
        // The picker is reset to the top only after the rows are invalidated.
        notifyDataSetChanged()
        pickerView?.onDataChanged()
    }


    fun updateItem(view: View, isSelect: Boolean, position: Int) {
        if (view.tag != null) {
            val binding= view.tag as VB
            updateItem(binding, isSelect, position)
        }
    }

    abstract fun updateItem(binding: VB, isSelect: Boolean, position: Int)
}
