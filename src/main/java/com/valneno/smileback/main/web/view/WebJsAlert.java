/*
 * Builds a non-cancelable one-button dialog that answers a web page's JavaScript alert. It holds
 * the page's JsResult until the button is tapped, then dismisses the dialog, confirms the result
 * and records the click for analytics.
 */
package com.valneno.smileback.main.web.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valneno.smileback.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebJsAlert extends AlertDialog.Builder implements DialogInterface.OnClickListener {

    private JsResult result;

    public WebJsAlert(Context mContext, JsResult result) {
        super(mContext);
        this.result = result;
        // Back and outside touches are turned off, so the button is the user's only way to close
        // the dialog.
        setCancelable(false);
        setPositiveButton(R.string.common_enter, this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        result.confirm();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
