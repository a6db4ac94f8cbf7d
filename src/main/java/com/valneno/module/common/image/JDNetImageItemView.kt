/*
 * A frame view that inflates a net-image item layout into itself and exposes its image view and
 * loading view, so the pager adapter can load into each page.
 */
package com.valneno.module.common.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.common.databinding.JdCommonItemViewNetImageBinding

class JDNetImageItemView(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding = JdCommonItemViewNetImageBinding.inflate(LayoutInflater.from(context), this)

    val ivImageView = binding.ivImageView

    val loadingView = binding.loadingView


}
