/*
 * Holder for view type 19 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder19(binding: ViewBinding): BindingViewHolder(binding)
