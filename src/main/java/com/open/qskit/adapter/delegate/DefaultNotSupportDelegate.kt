package com.open.qskit.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.MultiViewHolder0

/**
 * The row of items no delegate takes (view type 0): an empty view of no size.
 */
class DefaultNotSupportDelegate<T> : BaseTypeDelegate<T, DefaultNotSupportDelegate.EmptyBinding>() {

    /**
     * The binding of the empty view, as no layout stands behind this row.
     */
    class EmptyBinding(private val view: View) : ViewBinding {
        override fun getRoot(): View = view
    }

    override fun getItemType(): String = ""

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(0, 0)
        return MultiViewHolder0(EmptyBinding(view))
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: EmptyBinding) {}

    override fun onBindViewHolder(holder: BindingViewHolder, binding: EmptyBinding, data: T, position: Int) {}
}
