/*
 * Shows a full-screen survey dialog that back presses and outside touches cannot close. It has
 * three buttons. Close and cancel dismiss the dialog and then pass a different source string to
 * finishCallBack. The idea button calls planCallBack before it dismisses.
 */
package com.valneno.module.course.plan.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDCourseSurveyDialog(
    context: Context,
    planCallBack: () -> Unit,
    finishCallBack: (String) -> Unit
) : QMUIBaseDialog(
    context,
    com.valneno.module.R.style.QMUI_Dialog
) {
    init {
        // Below API 19 only the plain fullscreen flag is set; newer versions draw content under
        // the status and navigation bars.
        if (Build.VERSION.SDK_INT < 19) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            //内容延伸到状态栏和导航栏下方
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            //由窗口绘制系统栏背景
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        // Must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.jd_course_survey_dialog)
        // The dialog closes only through its three buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // A color of 0 is fully transparent, so the layout's own background fills the window at
        // full size.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // If a view is missing from the layout, ?. leaves that button without a handler.
        findViewById<AppCompatImageView>(R.id.imgSurveyClose)?.onClick {
            dismiss()
            finishCallBack.invoke("close_bt")
        }
        findViewById<QMUIRoundButton>(R.id.btSurveyIdea)?.onClick {
            planCallBack.invoke()
            dismiss()
        }

        findViewById<QMUIRoundButton>(R.id.btSurveyCancel)?.onClick {
            dismiss()
            finishCallBack.invoke("cancel_bt")
        }


    }
}
