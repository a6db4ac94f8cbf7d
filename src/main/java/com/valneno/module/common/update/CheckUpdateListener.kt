/*
 * Shows a tip dialog while an update check runs and dismisses it on either outcome; then it opens
 * the update dialog only when the returned version can update, and otherwise shows a toast saying
 * there is no new version, or shows the error message.
 */
package com.valneno.module.common.update

import android.content.Context

import com.valneno.module.common.R
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class CheckUpdateListener(private val dialog: QMUITipDialog, private val context: Context) : JDCommonUpdateHelper.OnUpdateListener {

    override fun onStart() {
        dialog.show()
    }

    override fun onSuccess(version: JDCommonUpdateVersion?) {
        dialog.dismiss()
        // A null version counts as "no update" here, because the safe call yields null, which is
        // not true.
        if (version?.canUpdate() == true) {
            JDCommonUpdateHelper.showUpdateDialog(context, version)
        } else {
            QSToastUtil.show(R.string.jd_common_update_no_new_version)
        }
    }

    override fun onFail(e: Throwable) {
        dialog.dismiss()
        QSToastUtil.show(e.message)
    }
}
