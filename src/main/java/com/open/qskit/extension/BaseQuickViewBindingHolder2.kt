/*
 * Holds a ViewBinding for a RecyclerView row; by default the binding is inflated from the parent's
 * context without attaching, since RecyclerView adds the root itself.
 */
package com.open.qskit.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseQuickViewBindingHolder2<V : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup, Boolean) -> V,
    val parent: ViewGroup,
    val binding: V = inflater(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root)
