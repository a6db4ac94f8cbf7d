/*
 * Builds the launch intent for the detail web screen, storing the page address under the "url"
 * extra.
 */
package com.valneno.smileback.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valneno.smileback.JDXLClient;

/**
 * 详情页：一般有单独的网页
 */

public class WebDetailActivity extends GenericWebCommonActivity {

    public static Intent createIntent(Context context, String url,boolean hasHost) {
        Bundle bundle = new Bundle();
        // When hasHost is false the path is prefixed: "/experts/1" becomes BASE_URL +
        // "/experts/1".
        bundle.putString("url", hasHost?url:JDXLClient.BASE_URL + url);
        Intent intent = new Intent(context, WebDetailActivity.class);
        intent.putExtras(bundle);

        return intent;
    }


}
