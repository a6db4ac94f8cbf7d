/*
 * Shows a centered dialog that inflates jd_course_evaluate_pop and fills it from a PlanPopBean:
 * title, subtitle, intro text and a QR image, hiding any empty text. Only the save button is
 * shown, labelled with button_str. Tapping it dismisses the dialog and then calls callBack.
 * Whenever the dialog's window detaches, an exposure event for courseId is reported through
 * exposureHelper.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.smileback.R
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDCourseEvaluatePop(
    context: Context, popBean: PlanPopBean, cancel: Boolean,
    val exposureHelper: QSTrackerExposure, val courseId: String,
    private val callBack: (View) -> Unit, onClickClose: ((View) -> Boolean)? = null
) : JDCenterBaseDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.jd_course_evaluate_pop, null)
        addContentView(view)

        // Hands the optional close handler to the base dialog; with the default argument this
        // stores null.
        this.onClickClose = onClickClose

        val titleView = view.findViewById<AppCompatTextView>(R.id.textDialogTitle)
        titleView.text = popBean.title

        val subTitleView = view.findViewById<AppCompatTextView>(R.id.textDialogSubTitle)
        subTitleView.text = popBean.subtitle

        val introView = view.findViewById<AppCompatTextView>(R.id.textDialogIntro)
        introView.text = popBean.qr_code_intro

        val imageView = view.findViewById<QMUIRadiusImageView2>(R.id.imgQrCode)
        imageView.loadImage(popBean.qr_code_image)

        titleView.visibility = if (popBean.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        subTitleView.visibility = if (popBean.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        introView.visibility = if (popBean.qr_code_intro.isNullOrEmpty()) View.GONE else View.VISIBLE

        val button = view.findViewById<QMUIRoundButton>(R.id.btSave)
        // Both buttons are forced visible or gone here, so whatever the layout declares, only the
        // save button appears.
        button.visibility = View.VISIBLE
        val leaveButton = view.findViewById<QMUIRoundButton>(R.id.btFinish)
        leaveButton.visibility = View.GONE

        button.text = popBean.button_str
        button.onClick {
            dismiss()
            callBack(it)
        }
        // One flag governs both outside touches and the back key, so the dialog is either fully
        // dismissible or not at all.
        setCanceledOnTouchOutside(cancel)
        setCancelable(cancel)
    }

    /**
     * Runs on every detach, whether the dialog closed by the button, the back key or an outside
     * touch, so each showing reports once with the fixed event key, position 0 and "popup".
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exposureHelper.displayAndReport("ops_2018", 0, courseId, "popup")
    }
}
