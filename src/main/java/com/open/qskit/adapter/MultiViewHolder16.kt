/*
 * Holder for view type 16 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder16(binding: ViewBinding): BindingViewHolder(binding)
