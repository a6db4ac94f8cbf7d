/*
 * Shows zero or one row. getItemCount follows whether data is null, and setData picks the
 * RecyclerView notification that matches the change. Rows are created from the binding that
 * getAdapterBinding returns and filled through the abstract onBindViewHolder.
 */
package com.open.qskit.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.open.qskit.adapter.delegate.BaseDelegate

/**
 * A list part of one row (e.g. a header or footer) that shows while it has data.
 */
abstract class BaseSingleItemAdapter<T, VB : ViewBinding>(private var data: T? = null) :
    RecyclerView.Adapter<BindingViewHolder>(), BaseDelegate<T, VB> {

    /**
     * null hides the row.
     */
    open fun setData(data: T?) {
        // Going from old to new data: non-null to non-null changes row 0, non-null to null removes
        // it, null to non-null inserts it, and null to null notifies nothing.
        val had = this.data != null
        this.data = data
        when {
            had && data != null -> notifyItemChanged(0)
            had -> notifyItemRemoved(0)
            data != null -> notifyItemInserted(0)
        }
    }

    open fun onCreateViewHolder(holder: BindingViewHolder, binding: VB) {}

    abstract fun onBindViewHolder(holder: BindingViewHolder, binding: VB, data: T, position: Int)

    override fun getItemCount(): Int = if (data == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = getAdapterBinding<VB>(javaClass, 1, parent)
        val holder = BindingViewHolder(binding)
        onCreateViewHolder(holder, binding)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // holder.data is set before the null check, so the holder never keeps a stale item.
        holder.data = data
        val item = data ?: return
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(holder, holder.binding as VB, item, position)
    }
}
