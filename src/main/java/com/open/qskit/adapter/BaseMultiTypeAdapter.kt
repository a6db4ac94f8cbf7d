/*
 * Converts each item's string type key into a numeric view type that is bound to a delegate. The
 * constructor registers this adapter as its own view-type listener, then adds the not-support
 * delegate first, so that delegate owns view type 0.
 */
package com.open.qskit.adapter

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseMultiItemAdapter.OnItemViewTypeListener
import com.chad.library.adapter.base.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.adapter.delegate.DefaultNotSupportDelegate

abstract class BaseMultiTypeAdapter<T>(
    items: List<T>? = null
) : BaseMultiItemAdapter<T>(items ?: emptyList()), OnItemViewTypeListener<T> {

    /**
     * Maps a type key to its view type; the map's size is the next free view type.
     */
    private val itemTypes = HashMap<String, Int>()

    init {
        onItemViewType(this)
        addDelegate(getNotSupportDelegate())
    }

    /**
     * A null item, or a key that no delegate registered, falls back to 0, the not-support
     * delegate.
     */
    override fun onItemViewType(position: Int, list: List<T>): Int {
        // 重写这里的逻辑，将type作为viewType返回
        return list[position]?.let { itemTypes[getItemType(it, position)] } ?: 0
    }

    open fun getNotSupportDelegate(): BaseTypeDelegate<T, *> {
        return DefaultNotSupportDelegate()
    }

    fun addDelegate(delegate: BaseTypeDelegate<T, *>) {
       // The map's size sets the index, so the third delegate added gets 2; index 21 or above
       // makes getMultiTypeHolderClass throw.
       itemTypes.size.apply {
           @Suppress("UNCHECKED_CAST")
           addItemType(
               this,
               getMultiTypeHolderClass(this) as Class<BindingViewHolder>,
               delegate as OnMultiItemAdapterListener<T, BindingViewHolder>
           )
           itemTypes[delegate.getItemType()] = this
       }
    }

    abstract fun getItemType(data: T, position: Int): String
}
