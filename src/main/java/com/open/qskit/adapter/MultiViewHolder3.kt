/*
 * Holder for view type 3 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder3(binding: ViewBinding): BindingViewHolder(binding)
