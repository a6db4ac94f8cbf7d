/*
 * Builds a dialog from an inflated layout with two controls, the next button and the close icon.
 * Each control records an "Alert_Clicks" tracking event with its own element content and then
 * dismisses the dialog; touches outside the dialog do not close it.
 */
package com.valneno.module.consult.intake.center.page.ventricle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Dialog shown when a journey step is complete.
 */
class JDIntakeJourneyCompleteDialog(context: Context) : QMUIDialog(context) {

    /**
     * One tracker per dialog, shared by both click handlers.
     */
    private val trackHelper = JDIntakeTrackHelper()

    init {
        val content =
            LayoutInflater.from(context)
                .inflate(R.layout.intake_dialog_journey_step_complete, null)
        // A view inflated with a null parent has no layout params, so they are set here before
        // setContentView: the width is the screen width minus dp2px(52), and the height wraps the
        // content.
        content.layoutParams = ViewGroup.LayoutParams(
            QMUIDisplayHelper.getScreenWidth(context) - dp2px(52),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val btnNext = content.findViewById<QMUILinearLayout>(R.id.btnNext)
        btnNext.onClick {
            // The event is recorded before dismiss(), so a tap is tracked even though the dialog
            // closes at once.
            trackHelper.trackEventClick(context, "Alert_Clicks") {
                put("\$element_content", "好的")
            }
            dismiss()
        }
        val ivClose = content.findViewById<AppCompatImageView>(R.id.ivClose)
        ivClose.onClick {
            trackHelper.trackEventClick(context, "Alert_Clicks") {
                put("\$element_content", "关闭弹窗")
            }
            dismiss()
        }
        setContentView(content)
        setCanceledOnTouchOutside(false)
    }
}
