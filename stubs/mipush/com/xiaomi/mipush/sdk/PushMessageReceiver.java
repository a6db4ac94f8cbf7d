// Stand-in for Xiaomi push PushMessageReceiver (not served): a broadcast receiver that hands a
// MiPushCommandMessage (extra "key_command") or MiPushMessage (extra "key_message") to the callbacks.
// A message with "key_notification_clicked" set is a notification click.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";
    public static final String KEY_NOTIFICATION_CLICKED = "key_notification_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable command = intent.getSerializableExtra(KEY_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) command;
            if ("register".equals(message.getCommand())) onReceiveRegisterResult(context, message);
            onCommandResult(context, message);
        }
        Serializable pushed = intent.getSerializableExtra(KEY_MESSAGE);
        if (pushed instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage) pushed;
            if (intent.getBooleanExtra(KEY_NOTIFICATION_CLICKED, false)) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    /**
     * This stub's onReceive never calls this, while the Xiaomi push SDK calls it when a
     * notification message reaches the device.
     */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
