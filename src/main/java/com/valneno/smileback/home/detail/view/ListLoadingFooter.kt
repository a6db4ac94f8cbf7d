/*
 * A LinearLayout that inflates the comment loading-footer layout into itself and centers it, so it
 * can be added whole as a list footer.
 */
package com.valneno.smileback.home.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.smileback.R

class ListLoadingFooter(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.jd_home_view_media_comment_footer_loading, this)
        this.gravity = Gravity.CENTER
    }
}
