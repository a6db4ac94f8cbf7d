/*
 * Holder for view type 14 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder14(binding: ViewBinding): BindingViewHolder(binding)
