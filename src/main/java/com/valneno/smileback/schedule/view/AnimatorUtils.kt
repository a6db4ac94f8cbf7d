package com.valneno.smileback.schedule.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 加入购物车式的飞入动画
 */
object AnimatorUtils {

    private const val DURATION = 800L

    /**
     * A copy of startView flies along a curve into endView inside container, shrinking as it
     * goes, and is removed at the end; listener hears of the animation. With a view missing, or
     * not yet laid out, nothing flies and the listener is not called.
     */
    fun doCartAnimator(
        activity: Activity?,
        startView: View?,
        endView: View?,
        container: ViewGroup?,
        listener: Animator.AnimatorListener?
    ) {
        if (activity == null || activity.isFinishing || startView == null || endView == null || container == null) {
            return
        }
        if (startView.width == 0 || startView.height == 0) return
        val bitmap = Bitmap.createBitmap(startView.width, startView.height, Bitmap.Config.ARGB_8888)
        startView.draw(Canvas(bitmap))
        val flyView = ImageView(activity).apply { setImageBitmap(bitmap) }
        container.addView(flyView, ViewGroup.LayoutParams(startView.width, startView.height))

        // Both ends in the container's coordinates.
        val startRect = Rect()
        startView.getDrawingRect(startRect)
        container.offsetDescendantRectToMyCoords(startView, startRect)
        val endRect = Rect()
        endView.getDrawingRect(endRect)
        container.offsetDescendantRectToMyCoords(endView, endRect)

        val startX = startRect.left.toFloat()
        val startY = startRect.top.toFloat()
        val endX = endRect.exactCenterX() - startView.width / 2f
        val endY = endRect.exactCenterY() - startView.height / 2f
        // The control point sits above the higher end, so the path arcs upwards.
        val controlX = (startX + endX) / 2
        val controlY = minOf(startY, endY) - startView.height

        flyView.x = startX
        flyView.y = startY
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = DURATION
        animator.addUpdateListener {
            val t = it.animatedValue as Float
            val u = 1 - t
            flyView.x = u * u * startX + 2 * u * t * controlX + t * t * endX
            flyView.y = u * u * startY + 2 * u * t * controlY + t * t * endY
            val scale = 1 - 0.7f * t
            flyView.scaleX = scale
            flyView.scaleY = scale
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                container.removeView(flyView)
            }
        })
        listener?.let { animator.addListener(it) }
        animator.start()
    }
}
