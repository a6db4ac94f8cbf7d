/*
 * Holder for view type 9 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder9(binding: ViewBinding): BindingViewHolder(binding)
