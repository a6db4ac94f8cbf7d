/*
 * Builder for the dialog shown for a JavaScript alert. Its single button dismisses the dialog and
 * confirms the JsResult, which lets the page script continue.
 */
package com.valneno.module.common.web.web

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valneno.module.common.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.smtt.export.external.interfaces.JsResult

class JDWebJsAlert(context: Context, private val result: JsResult) :
    AlertDialog.Builder(context),
    DialogInterface.OnClickListener {

    init {
        // Back and outside taps cannot close the dialog, so the result is settled only through
        // onClick.
        setCancelable(false)
        setPositiveButton(R.string.jd_common_enter, this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        result.confirm()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
