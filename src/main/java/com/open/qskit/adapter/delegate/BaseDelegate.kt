/*
 * Binds click and long-click callbacks on a RecyclerView row, giving them the view, the row's data
 * and its adapter position. Both read position and data when the event fires, not at bind time,
 * and do nothing when the row has no adapter position or holds no data. The extension form lets
 * code that holds the row call bindClick with the default wait.
 */
package com.open.qskit.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

/**
 *
 * Describe : 子项代理接口
 */
interface BaseDelegate<T, VB : ViewBinding> {

    fun bindClick(
        holder: BindingViewHolder,
        view: View? = null,
        wait: Long = 500L,
        block: (
            view: View,
            data: T,
            position: Int
        ) -> Unit,
    ) {
        (view ?: holder.itemView).onClick(wait) {
            // Read at event time, so a row that has moved since binding reports its current index.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val data = holder.data as? T
                if (data != null) {
                    block.invoke(this, data, position)
                }
            }
        }
    }

    /**
     * bindClick on this holder, for code that holds the row rather than the adapter.
     */
    fun BindingViewHolder.bindClick(
        view: View? = null,
        onItemClick: (view: View, data: T, position: Int) -> Unit,
    ) {
        bindClick(this, view, block = onItemClick)
    }

    fun bindLongClick(
        holder: BindingViewHolder,
        view: View? = null,
        block: (
            view: View,
            data: T,
            position: Int
        ) -> Unit,
    ) {
        (view ?: holder.itemView).setOnLongClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val data = holder.data as? T
                if (data != null) {
                    block.invoke(it, data, position)
                }
            }
            // Returning true consumes the long press even when no callback ran.
            true
        }
    }
}
