/*
 * Base BaseQuickAdapter that inflates each row's ViewBinding from the subclass's second type
 * argument and passes the non-null item with its binding to an abstract bind method; null items
 * are skipped.
 */
package com.open.qskit.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseQuickViewBindingAdapter<T, VB : ViewBinding>(items: List<T>? = null) :
    BaseQuickAdapter<T, BaseQuickViewBindingHolder<VB>>(items ?: emptyList()) {

    protected final override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): BaseQuickViewBindingHolder<VB> {
        // The second type argument of the subclass is the ViewBinding class to inflate
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // The cast from genericSuperclass works only when the concrete adapter extends this class
        // directly with concrete type arguments; a deeper subclass makes it throw.
        val clazz = type as Class<VB>
        val binding = inflateBinding(clazz, LayoutInflater.from(context), parent, false)
        return BaseQuickViewBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder<VB>,
        position: Int,
        item: T?,
    ) {
        val data = item ?: return
        onBindViewHolder(holder, holder.binding, data, position)
    }

    abstract fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder<VB>,
        binding: VB,
        item: T,
        position: Int,
    )
}
