/*
 * Displays a full-screen gray loading skeleton with its own back button. The back tap goes to
 * pageDelegate. showLoading makes the view visible and starts the animation of each direct child
 * that is a JDIntakeCenterLoadingBlock. stopLoading hides the view and stops those same blocks.
 * Blocks nested deeper than direct children are never started or stopped.
 */
package com.valneno.module.consult.intake.online.select_time.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children

import com.valneno.module.consult.intake.online.select_time.page.IJDIntakePageDelegate
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDIntakeCenterLoadingView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Set by the host page; while null, tapping back does nothing.
     */
    var pageDelegate: IJDIntakePageDelegate? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_loading_view, this)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
        findViewById<AppCompatImageView>(R.id.ivNavBackLoading).apply {
            onClick {
                pageDelegate?.onClickNavBack()
            }
        }
    }

    fun showLoading() {
        visibility = VISIBLE
        // Visibility is not checked first, so repeated calls rely on the guard in startAnim to
        // avoid duplicate animators.
        children.forEach {
            if (it is JDIntakeCenterLoadingBlock) {
                it.startAnim()
            }
        }
    }

    fun stopLoading() {
        // Acts only when VISIBLE, so calling stopLoading while INVISIBLE or GONE leaves any
        // running block animators untouched.
        if (visibility == VISIBLE) {
            visibility = GONE
            children.forEach {
                if (it is JDIntakeCenterLoadingBlock) {
                    it.stopAnim()
                }
            }
        }
    }

}
