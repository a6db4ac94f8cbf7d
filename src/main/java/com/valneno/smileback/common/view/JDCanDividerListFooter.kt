/*
 * A FrameLayout that inflates the can-divider list footer layout into itself. It can be built from
 * code or XML through its @JvmOverloads constructors.
 */
package com.valneno.smileback.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.valneno.smileback.R

class JDCanDividerListFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_common_can_divider_list_footer, this)
    }

}
