/*
 * A full-screen loading skeleton with its own back button. showLoading shows it and starts each
 * JDIntakeCenterLoadingBlock that is a direct child. stopLoading hides it and resets those blocks.
 * The back tap is forwarded to pageDelegate, which the host must set.
 */
package com.valneno.module.consult.intake.center.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.valneno.module.consult.intake.center.page.IJDIntakePageDelegate
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDIntakeCenterLoadingView(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * While null, taps on the back button do nothing.
     */
    var pageDelegate: IJDIntakePageDelegate? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_loading_view, this)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
        findViewById<AppCompatImageView>(R.id.ivNavBackLoading).onClick {
            pageDelegate?.onClickNavBack()
        }
    }

    fun showLoading() {
        visibility = View.VISIBLE
        // Only direct children are checked, so blocks nested in another group are not animated.
        children.forEach {
            if (it is JDIntakeCenterLoadingBlock) {
                it.startAnim()
            }
        }
    }

    fun stopLoading() {
        // Acts only while visible, so repeated calls do nothing after the first.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            children.forEach {
                if (it is JDIntakeCenterLoadingBlock) {
                    it.stopAnim()
                }
            }
        }
    }

}
