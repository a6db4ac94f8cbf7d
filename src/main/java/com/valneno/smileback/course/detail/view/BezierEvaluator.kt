/*
 * Gives an animator PointF values that follow a quadratic Bezier curve from the start point to the
 * end point, bent toward a mutable control point.
 */
package com.valneno.smileback.course.detail.view

import android.animation.TypeEvaluator
import android.graphics.PointF

open class BezierEvaluator : TypeEvaluator<PointF> {

    var controlPoint: PointF

    constructor(controlPoint: PointF) {
        this.controlPoint = controlPoint
    }

    /**
     * Computes (1-t)²·start + 2(1-t)t·control + t²·end; for example, t=0.5, start (0,0), control
     * (10,0), end (0,10) gives (5, 2.5).
     */
    override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
        val tp = 1 - t
        val x: Float =
            tp * tp * startValue.x + 2 * tp * t * controlPoint.x + t * t * endValue.x
        val y: Float =
            tp * tp * startValue.y + 2 * tp * t * controlPoint.y + t * t * endValue.y
        return PointF(x, y)
    }
}
