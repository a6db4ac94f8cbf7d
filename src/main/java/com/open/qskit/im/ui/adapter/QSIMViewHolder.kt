package com.open.qskit.im.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a QSIMBaseAdapter. itemView is an empty container; each holder inflates its layout into
 * childBindingParent(), and a subclass may hand an inner view of its own layout down as the
 * container for the next one.
 */
abstract class QSIMViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context get() = itemView.context

    protected open fun childBindingParent(): ViewGroup {
        return itemView as ViewGroup
    }

    abstract fun onBindViewHolder(data: T, position: Int)
}
