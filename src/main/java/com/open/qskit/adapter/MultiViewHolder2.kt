/*
 * Holder for view type 2 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder2(binding: ViewBinding): BindingViewHolder(binding)
