package com.open.qskit.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.open.qskit.adapter.delegate.BaseDelegate

/**
 * A list of one row type: each row is the ViewBinding VB (the second type argument of the
 * subclass) showing one T.
 */
abstract class BaseSingleTypeAdapter<T, VB : ViewBinding>(items: List<T>? = null) :
    BaseQuickAdapter<T, BindingViewHolder>(items ?: emptyList()), BaseDelegate<T, VB> {

    /**
     * Once per created row, e.g. to bind clicks.
     */
    open fun onCreateViewHolder(holder: BindingViewHolder, binding: VB) {}

    abstract fun onBindViewHolder(holder: BindingViewHolder, binding: VB, data: T, position: Int)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = getAdapterBinding<VB>(javaClass, 1, parent)
        val holder = BindingViewHolder(binding)
        onCreateViewHolder(holder, binding)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, item: T?) {
        // Set before the null check, so a recycled row never keeps the item of another position.
        holder.data = item
        val data = item ?: return
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(holder, holder.binding as VB, data, position)
    }
}
