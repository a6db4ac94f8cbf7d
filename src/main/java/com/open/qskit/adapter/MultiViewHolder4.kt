/*
 * Holder for view type 4 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder4(binding: ViewBinding): BindingViewHolder(binding)
