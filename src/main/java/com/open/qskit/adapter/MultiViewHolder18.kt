/*
 * Holder for view type 18 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder18(binding: ViewBinding): BindingViewHolder(binding)
