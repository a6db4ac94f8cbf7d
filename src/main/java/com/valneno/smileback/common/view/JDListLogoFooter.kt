/*
 * A LinearLayout that inflates the shared can-divider footer layout into itself, taking a nullable
 * context. It is marked deprecated in favor of JDCommonFooterLogo.
 */
package com.valneno.smileback.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.valneno.smileback.R

@Deprecated(message = "del, use JDCommonFooterLogo")
class JDListLogoFooter @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_common_can_divider_list_footer, this)
    }

}
