/*
 * Builder for the JavaScript confirm dialog. The positive button confirms the JsResult and any
 * other button cancels it.
 */
package com.valneno.module.common.web.web

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valneno.module.common.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.smtt.export.external.interfaces.JsResult

class JDWebJsConfirm(context: Context, private val result: JsResult) :
    AlertDialog.Builder(context),
    DialogInterface.OnClickListener {

    init {
        setNegativeButton(R.string.jd_common_cancel, this)
        setPositiveButton(R.string.jd_common_enter, this)
        // Because the dialog is not cancelable, it can only be closed by a button, so each showing
        // gives exactly one answer.
        setCancelable(false)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog is not dismissed here explicitly; AlertDialog buttons dismiss it on their
        // own.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> result.confirm()
            else -> result.cancel()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
