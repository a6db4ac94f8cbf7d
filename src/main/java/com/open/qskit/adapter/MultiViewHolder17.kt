/*
 * Holder for view type 17 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder17(binding: ViewBinding): BindingViewHolder(binding)
