/*
 * Holder for view type 12 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder12(binding: ViewBinding): BindingViewHolder(binding)
