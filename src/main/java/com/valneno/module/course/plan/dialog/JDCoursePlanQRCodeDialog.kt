/*
 * Shows a centered dialog with a plan's title, subtitle, intro and QR code image, all taken from a
 * PlanPopBean. The type argument decides which of two buttons appears, and that button's label
 * comes from button_str. Tapping the visible button dismisses the dialog and then runs callBack.
 */
package com.valneno.module.course.plan.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDCoursePlanQRCodeDialog(
    context: Context,
    popBean: PlanPopBean,
    type: String,
    private val callBack: () -> Unit
) : JDCenterBaseDialog(context) {

    init {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.jd_course_plan_qrcode_dialog, null as ViewGroup?)
        addContentView(dialogView)

        dialogView.findViewById<AppCompatTextView>(R.id.textDialogTitle).text = popBean.title
        dialogView.findViewById<AppCompatTextView>(R.id.textDialogSubTitle).text = popBean.subtitle
        dialogView.findViewById<AppCompatTextView>(R.id.textDialogIntro).text = popBean.qr_code_intro

        val image = dialogView.findViewById<AppCompatImageView>(R.id.imgQrCode)
        GlideUtils.loadImage(
            image,
            JDNetwork.getImageURL(popBean.qr_code_image),
            R.drawable.jd_course_pic_holder_default
        )
        // The match is exact and case-sensitive: only "finish" shows btFinish, and "Finish", an
        // empty string or any other value shows btSave.
        if (type == "finish") {
            dialogView.findViewById<QMUIRoundButton>(R.id.btSave).isVisible = false
            dialogView.findViewById<QMUIRoundButton>(R.id.btFinish).isVisible = true
            dialogView.findViewById<QMUIRoundButton>(R.id.btFinish).text = popBean.button_str

            dialogView.findViewById<QMUIRoundButton>(R.id.btFinish).onClick {
                // dismiss runs before callBack, so the callback starts after the dialog has been
                // told to close.
                dismiss()
                callBack()
            }
        } else {
            dialogView.findViewById<QMUIRoundButton>(R.id.btSave).isVisible = true
            dialogView.findViewById<QMUIRoundButton>(R.id.btFinish).isVisible = false
            dialogView.findViewById<QMUIRoundButton>(R.id.btSave).text = popBean.button_str

            dialogView.findViewById<QMUIRoundButton>(R.id.btSave).onClick {
                dismiss()
                callBack()
            }
        }
        // Back-press and outside-touch dismissal are both turned off, which leaves the single
        // visible button as the user's way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
