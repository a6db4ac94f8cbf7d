/*
 * Information dialog with three buttons. Every click closes the dialog first and is then routed by
 * view id. Close does nothing more. Consult logs "counseling", switches the main screen to tab 1
 * and calls finishRoot. Counselor logs "psychiatrist" and opens the "psychiatrists" web page over
 * the current activity.
 */
package com.valneno.smileback.user.listen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.valneno.smileback.R;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ListenListInfoDialog extends Dialog implements View.OnClickListener {
    public ListenListInfoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_listen_list_info);

        // getWindow can be null, so the transparent background is applied only when a window
        // exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        findViewById(R.id.listen_list_info_close).setOnClickListener(this);
        findViewById(R.id.listen_list_info_consult).setOnClickListener(this);
        findViewById(R.id.listen_list_info_counselor).setOnClickListener(this);
    }

    private ScreenAutoTracker mScreenAutoTracker;

    public ListenListInfoDialog setScreenAutoTracker(ScreenAutoTracker screenAutoTracker) {
        mScreenAutoTracker = screenAutoTracker;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the switch means every click closes the dialog, including ids that
        // reach the default branch.
        dismiss();
        switch (view.getId()) {
            case R.id.listen_list_info_close:
            // The default branch shares the close case, so unknown views only dismiss the dialog
            // and record the click.
            default:
                break;
            case R.id.listen_list_info_consult:
                // A missing tracker skips only the analytics event. The navigation still happens.
                if (mScreenAutoTracker != null) {
                    MineTrackHelper.track(mScreenAutoTracker).track("counseling");
                }
                MainVM.getInstance().switchTab(1);
                MainVM.getInstance().finishRoot();
                break;
            case R.id.listen_list_info_counselor:
                if (mScreenAutoTracker != null) {
                    MineTrackHelper.track(mScreenAutoTracker).track("psychiatrist");
                }
                WebActivity.showWeb("psychiatrists", MainVM.getInstance().currentActivity);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
