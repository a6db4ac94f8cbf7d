// Stand-in for vivo push OpenClientPushMessageReceiver (not served): a broadcast receiver that hands a
// registration id (extra "reg_id") or a clicked UPSNotificationMessage (extra "notification_clicked") to the
// callbacks. The vivo push server is not reachable from this build, so nothing sends those by itself.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import java.io.Serializable;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_REG_ID = "reg_id";
    public static final String EXTRA_NOTIFICATION_CLICKED = "notification_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) onReceiveRegId(context, regId);
        Serializable clicked = intent.getSerializableExtra(EXTRA_NOTIFICATION_CLICKED);
        if (clicked instanceof UPSNotificationMessage) onNotificationMessageClicked(context, (UPSNotificationMessage) clicked);
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
