/*
 * Shows a fixed layout and, on every resume, reports a screen view whose name comes from a string
 * resource. No URL is provided, because getUrl returns null.
 */
package com.valneno.smileback.activity;

import android.os.Bundle;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.sensors.SensorsUtils;

public class HotFixBackupActivity extends JDXLActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_fix_backup);
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this,getResources().getString(R.string.hot_fix_screen_name));
    }

}
