/*
 * A floating badge that inflates its own layout and moves its image 20 px down and back over 1.5
 * s. When tapped, it hides itself and calls JDCoursePlanSp.setFloatGone.
 */
package com.valneno.module.course.plan.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.smileback.R
import com.valneno.smileback.course.college.JDCoursePlanSp
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDCoursePlanFloatView(context: Context, attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_plan_float_view, this, true)
        ObjectAnimator
            .ofFloat(findViewById<AppCompatImageView>(R.id.imgFloat), "translationY", 0f, 20.0f, 0f)
            .apply {
                duration = 1500
                // A repeatCount of 3 gives four runs in total, about 6 s, after which the
                // animation stops.
                repeatCount = 3
            }.start()
        onClick {
            visibility = GONE
            JDCoursePlanSp.setFloatGone()
        }
    }
}
