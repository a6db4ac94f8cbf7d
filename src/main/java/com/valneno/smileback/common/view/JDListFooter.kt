/*
 * A FrameLayout that inflates the same footer layout as JDCanDividerListFooter into itself. It is
 * marked deprecated in favor of JDCommonFooterLogo.
 */
package com.valneno.smileback.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.valneno.smileback.R

@Deprecated(message = "del, use JDCommonFooterLogo")
class JDListFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_common_can_divider_list_footer, this)
    }

}
