/*
 * Holder for view type 0, the not-support delegate's slot in BaseMultiTypeAdapter.
 */
package com.open.qskit.adapter

import androidx.viewbinding.ViewBinding

internal class MultiViewHolder0(binding: ViewBinding): BindingViewHolder(binding)
