/*
 * Holder for view type 11 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder11(binding: ViewBinding): BindingViewHolder(binding)
