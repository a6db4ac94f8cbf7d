/*
 * Shows a modal dialog built from the jd_consult_dialog_location_nodata layout. Its content area
 * is sized to the screen width minus 48dp, and the dialog closes itself when the vIKnow view is
 * clicked.
 */
package com.valneno.smileback.consult.filterList.dialog

import android.content.Context
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDLocationNoDataDialog(context: Context) : QMUIBaseDialog(context, R.style.CommonDialog) {
    init {
        setContentView(R.layout.jd_consult_dialog_location_nodata)
        // The !! makes construction throw if the layout has no layoutContent view.
        findViewById<QMUILinearLayout>(R.id.layoutContent)!!.layoutParams.width =
            QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 48)
        findViewById<QMUIFrameLayout>(R.id.vIKnow)!!.onClick {
            dismiss()
        }
    }
}
