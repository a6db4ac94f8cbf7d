/*
 * Opens the web page named by a push notification, reading the URL from the JSON in the
 * key_push_url extra and resolving relative paths against the base URL.
 */
package com.valneno.smileback.activity.web;

import android.content.Intent;
import android.text.TextUtils;

import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.utils.JDXLJsonUtils;

public class NotifyActivity extends GenericWebCommonActivity {


    @Override
    public void getIntentData(Intent intent) {
        // Without extras, location is left unchanged.
        if (intent.getExtras() != null) {
            location = JDXLJsonUtils.optString(intent.getStringExtra("key_push_url"), "url");

            // A location not containing the domain is treated as a path, so /orders/1 becomes
            // BASE_URL followed by /orders/1.
            if (!TextUtils.isEmpty(location) && !location.contains(JDXLClient.DOMAIN)) {
                location = JDXLClient.BASE_URL + location;
            }
        }
    }
}
