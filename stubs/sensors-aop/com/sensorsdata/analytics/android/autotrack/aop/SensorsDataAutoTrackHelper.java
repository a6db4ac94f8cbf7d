// Stand-in for Sensors Analytics' autotrack.aop.SensorsDataAutoTrackHelper (a later SDK module,
// not in the served 6.0.0): the woven click hooks, handed to 6.0.0's sdk.SensorsDataAutoTrackHelper.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackDialog(dialogInterface, whichButton);
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }
}
