/*
 * Holder for view type 15 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder15(binding: ViewBinding): BindingViewHolder(binding)
