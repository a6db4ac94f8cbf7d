/*
 * Shows a bottom sheet with square corners, built from consult_view_rmd_exit_sheet. Exit dismisses
 * the sheet and then runs onConfirm, while Cancel only dismisses it.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import android.view.View
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import kotlinx.android.synthetic.main.consult_view_rmd_exit_sheet.*
import kotlinx.android.synthetic.main.consult_view_rmd_exit_sheet.view.*

class JDConsultantRmdAQExitSheet(context: Context,onConfirm:() -> Unit): QMUIBottomSheet(context){

    private val view: View by lazy {
        layoutInflater.inflate(R.layout.consult_view_rmd_exit_sheet, null)
    }

    init {
        radius = 0
        addContentView(view)
        (context as? QMUIActivity)?.apply {
            this@JDConsultantRmdAQExitSheet.setSkinManager(this.skinManager)
        }

        view.tvExit.onClick {
            dismiss()
            onConfirm()
        }
        // This view is looked up through the dialog, so the lookup must come after addContentView.
        tvCancel.onClick {
            dismiss()
        }
    }
}
