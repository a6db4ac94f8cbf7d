/*
 * Holder for view type 6 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder6(binding: ViewBinding): BindingViewHolder(binding)
