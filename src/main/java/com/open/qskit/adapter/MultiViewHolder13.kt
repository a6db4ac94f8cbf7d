/*
 * Holder for view type 13 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder13(binding: ViewBinding): BindingViewHolder(binding)
