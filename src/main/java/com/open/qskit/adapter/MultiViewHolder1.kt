/*
 * Holder for view type 1 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder1(binding: ViewBinding): BindingViewHolder(binding)
