/*
 * Builds a modal dialog that confirms a completed journey step. Its width is the screen width
 * minus 52dp. Both the confirm button and the close icon record two tracking events carrying their
 * own label, then dismiss the dialog.
 */
package com.valneno.module.consult.center.room.view.journey

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.intake_dialog_journey_step_complete.view.*

class JDIntakeJourneyCompleteDialog(context: Context, val trackHelper: JDConsultTrackHelper) : QMUIDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.intake_dialog_journey_step_complete, null)
        // Width is in pixels; for example, a 1080px screen at density 3 gives 1080 − 156 = 924px.
        view.layoutParams = ViewGroup.LayoutParams(QMUIDisplayHelper.getScreenWidth(context) - 52.dp2px(), ViewGroup.LayoutParams.WRAP_CONTENT)
        view.btnNext.onClick {
            // Each click reports a generic alert event and a self-action event with an id specific
            // to the button, so the two buttons can be told apart.
            trackHelper.trackEventClick("Alert_Clicks") {
                put("\$element_content", "好的")
            }
            trackHelper.trackSelfActionClick(it, "好的", null, "journey_alert_ok")
            dismiss()
        }
        view.ivClose.onClick {
            trackHelper.trackEventClick("Alert_Clicks") {
                put("\$element_content", "关闭弹窗")
            }
            trackHelper.trackSelfActionClick(it, "关闭弹窗", null, "journey_alert_close")
            dismiss()
        }
        setContentView(view)
        // Touching outside does not dismiss the dialog, so it closes only through the two buttons.
        setCanceledOnTouchOutside(false)
    }

}
