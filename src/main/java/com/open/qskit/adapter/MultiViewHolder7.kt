/*
 * Holder for view type 7 from getMultiTypeHolderClass; adds no behavior.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder7(binding: ViewBinding): BindingViewHolder(binding)
