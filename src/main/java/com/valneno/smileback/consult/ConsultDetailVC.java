/*
 * Web-based detail screen that clears the inherited title after setup and answers false to the
 * base activity's elevation check.
 */
package com.valneno.smileback.consult;

import android.os.Bundle;

import com.valneno.smileback.main.web.WebActivity;

public class ConsultDetailVC extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(null);
    }

    @Override
    public boolean isNeedElevation() {
        return false;
    }

}
