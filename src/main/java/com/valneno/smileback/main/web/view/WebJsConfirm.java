/*
 * Builds a non-cancelable two-button dialog that answers a web page's JavaScript confirm. The
 * positive button confirms the held JsResult, the negative button cancels it, and each click is
 * then recorded for analytics.
 */
package com.valneno.smileback.main.web.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valneno.smileback.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebJsConfirm extends AlertDialog.Builder implements DialogInterface.OnClickListener {

    private JsResult result;

    public WebJsConfirm(Context mContext, JsResult result) {
        super(mContext);
        this.result = result;
        setNegativeButton(R.string.common_cancel, this);
        setPositiveButton(R.string.common_enter, this);
        setCancelable(false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive counts as a refusal, and only the negative button is set.
        // The dialog's own button handling closes it after this runs.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm();
        } else {
            result.cancel();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
