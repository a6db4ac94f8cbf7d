/*
 * Delegate for one item type in a BaseMultiItemAdapter: it inflates the type's binding, builds the
 * holder by reflection and hands the typed binding and data to subclass hooks. onCreate makes the
 * holder and calls onCreateViewHolder once per holder. onBind stores the item on the holder, where
 * bindClick later reads it, then calls onBindViewHolder. Attach and detach events from the adapter
 * go to the typed hooks.
 */
package com.open.qskit.adapter.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.getAdapterBinding
import com.open.qskit.adapter.getMultiTypeHolderClass

/**
 *
 * Describe : 多布局子项代理接口
 */
abstract class BaseTypeDelegate<T, VB : ViewBinding> : BaseDelegate<T, VB>,
    BaseMultiItemAdapter.OnMultiItemAdapterListener<T, BindingViewHolder> {

    /**
     * item其他类型
     */
    abstract fun getItemType(): String

    /**
     * 创建ViewHolder
     */
    abstract fun onCreateViewHolder(holder: BindingViewHolder, binding: VB)

    /**
     * 绑定ViewHolder
     */
    abstract fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: VB,
        data: T,
        position: Int,
    )

    open fun onViewAttachedToWindow(holder: BindingViewHolder, binding: VB) {}

    open fun onViewDetachedFromWindow(holder: BindingViewHolder, binding: VB) {}

    fun getBinding(parent: ViewGroup): VB {
        return getAdapterBinding(javaClass, 1, parent)
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder {
        val binding = getBinding(parent)
        // The holder class returned for viewType needs a public constructor taking a single
        // ViewBinding, or getConstructor throws NoSuchMethodException.
        val holder =
            getMultiTypeHolderClass(viewType).getConstructor(ViewBinding::class.java)
                .newInstance(binding) as BindingViewHolder
        onCreateViewHolder(holder, binding)
        return holder
    }

    override fun onBind(holder: BindingViewHolder, position: Int, item: T?) {
        // Stored before the null check, so a null item also clears old data, and click handlers on
        // a reused holder then do nothing.
        holder.data = item
        val data = item ?: return
        onBindViewHolder(holder, holder.binding as VB, data, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders of other types get only the default handling.
        if (holder is BindingViewHolder) {
            onViewAttachedToWindow(holder, holder.binding as VB)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BindingViewHolder) {
            onViewDetachedFromWindow(holder, holder.binding as VB)
        }
    }
}
