/*
 * Asks the user to confirm a repurchase. The repurchase button runs onConfirmCancel and then
 * dismisses, while the cancel button or an outside cancel only dismisses. The views are wired in
 * onCreate, after the layout is set.
 */
package com.valneno.smileback.course.detail.dialog

import android.content.Context
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 再次报名/重新购买的弹窗
 */
class JDCourseRepurchaseNoticeDialog(
    context: Context,
    private val onConfirmCancel:()->Unit
) : CommonDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_course_repurchase_notice_dialog)
        setCancelable(true)
        findViewById<QMUIRoundButton>(R.id.btnCancel).onClick { dismiss() }
        findViewById<QMUIRoundButton>(R.id.btnRepurchase).onClick {
            onConfirmCancel()
            dismiss()
        }
    }

    /**
     * Returning false hides the dialog's own close control, so the two buttons are the ways out
     * besides cancelling.
     */
    override fun isShowClose()=false
}
