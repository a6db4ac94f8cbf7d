/*
 * Shows a centered toast with a semi-transparent black background and white text when the view is
 * clicked.
 */
package com.valneno.smileback.course.detail

import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils

object OpenCourseToastClick : (View) -> Unit {
    override fun invoke(view: View) {
        ToastUtils().setBgColor(Color.parseColor("#cc000000")).setTextColor(Color.parseColor("#FFFFFF"))
            .setGravity(Gravity.CENTER, 0, 0).show("开课啦\n千里之行，始于足下")
    }
}
