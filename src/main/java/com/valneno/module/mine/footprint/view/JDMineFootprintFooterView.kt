/*
 * Custom view whose only content is the footprint footer layout.
 */
package com.valneno.module.mine.footprint.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.smileback.R

class JDMineFootprintFooterView constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        // Passing this as root attaches the inflated layout as a child of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.jd_mine_footprint_view_footer, this)
    }
}
