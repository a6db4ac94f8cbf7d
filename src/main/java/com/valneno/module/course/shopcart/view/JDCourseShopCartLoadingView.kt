/*
 * A loading placeholder on a light grey background: showLoading makes it visible and loops an
 * animator that cross-fades two images, and hideLoading hides it and cancels that animator.
 */
package com.valneno.module.course.shopcart.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import com.valneno.smileback.R
import com.open.qskit.skin.view.QSSkinImageView
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDCourseShopCartLoadingView (context: Context, attributeSet: AttributeSet?= null)
    : QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_shop_cart_loading_view, this)
        this.setBackgroundColor(Color.parseColor("#F5F5F5"))
    }

    private var animator: ValueAnimator? = null

    fun showLoading() {
        visibility = View.VISIBLE
        // Values run from 0 up to 100 and back to 0 in each 1200 ms cycle, repeating until
        // hideLoading cancels it.
        animator = ValueAnimator.ofInt(0, 100, 0).apply {

            // 设置重复次数 0 指一次
            repeatCount = ValueAnimator.INFINITE
            duration = 1200

            addUpdateListener {
                val currentValue = it.animatedValue
                interpolator = LinearInterpolator()
                if (currentValue is Int) {
                    // The two alphas always sum to 1: at value 25 the first image is 0.75 opaque
                    // and the second 0.25, so one fades out as the other fades in.
                    findViewById<QSSkinImageView>(R.id.imgLoadingView1).alpha = currentValue.let { float -> (100 - float).toFloat() } / 100f
                    findViewById<QSSkinImageView>(R.id.imgLoadingView2).alpha = currentValue.let { float -> (currentValue).toFloat() } / 100f
                }
            }
        }
        animator?.start()
    }

    fun hideLoading() {
        visibility = View.GONE
        animator?.cancel()
        animator = null
    }
}
