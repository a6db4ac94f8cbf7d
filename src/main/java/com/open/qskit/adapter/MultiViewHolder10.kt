/*
 * Holder for view type 10 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder10(binding: ViewBinding): BindingViewHolder(binding)
