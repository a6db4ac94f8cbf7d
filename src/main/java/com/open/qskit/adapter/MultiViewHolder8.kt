/*
 * Holder for view type 8 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder8(binding: ViewBinding): BindingViewHolder(binding)
