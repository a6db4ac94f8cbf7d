/*
 * Holder for view type 20, the highest index getMultiTypeHolderClass accepts.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder20(binding: ViewBinding): BindingViewHolder(binding)
