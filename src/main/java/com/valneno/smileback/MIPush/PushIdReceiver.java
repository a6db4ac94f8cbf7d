/*
 * Passes the registration id carried in a RegIdAction broadcast to one settable listener.
 */
package com.valneno.smileback.MIPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushIdReceiver extends BroadcastReceiver {

    public static final String RegIdAction = "com.valneno.smileback.pushreg";
    public static final String KEY_REGID = "push_regid";
    private RegIdListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        //RegID：向推送SDK注册应用程序获取的注册id
        String  regid = intent.getStringExtra(KEY_REGID);
        // Without a listener the broadcast is dropped. A missing extra reaches the listener as
        // null.
        if (listener != null) {
            listener.onReceiveRegId(regid);
        }
    }

    public interface RegIdListener {
        public void onReceiveRegId(String regID);
    }

    public void setListener(RegIdListener listener) {
        this.listener = listener;
    }
}
