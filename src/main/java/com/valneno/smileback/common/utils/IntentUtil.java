/*
 * Static helpers that start an activity with the app's push animation, delegating to
 * JDBaseActivity.show when the caller is one.
 */
package com.valneno.smileback.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;

/**
 * 便利 activity用
 */
public class IntentUtil {

    private IntentUtil() {}

    public static void start(Activity context, Class<? extends Activity> cls){
        Intent intent = new Intent(context, cls);
        start(context, intent);
    }

    public static void start(Activity activity, Intent intent) {
        if (activity instanceof JDBaseActivity) {
            ((JDBaseActivity)activity).show(intent);
        } else {
            // Other activities get the PUSH animation id as the anim extra, and the push-in and
            // fade-out transition is applied here directly.
            intent.putExtra("anim", JDBaseActivity.AnimType.PUSH.getId());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_push_in, R.anim.activity_fade_out);
        }
    }
}
