/*
 * Holder for view type 5 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder5(binding: ViewBinding): BindingViewHolder(binding)
