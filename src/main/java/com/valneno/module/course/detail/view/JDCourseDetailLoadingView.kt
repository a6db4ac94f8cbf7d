/*
 * Full-area placeholder with a light grey background, which the caller shows while course detail
 * loads and hides afterwards.
 */
package com.valneno.module.course.detail.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDCourseDetailLoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private var animator: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_detail_loading_view, this)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
    }

    fun showLoading() {
        // Only visibility changes. The inflated content stays the same between calls.
        visibility = View.VISIBLE
    }

    fun hideLoading() {
        // GONE, not INVISIBLE, so the placeholder also gives up its layout space.
        visibility = View.GONE
    }

}
