// Stand-in for Meizu push MzPushMessageReceiver (not served): a broadcast receiver that hands a
// RegisterStatus (extra "register_status") or a clicked MzPushMessage (extra "notification_clicked") to the
// callbacks. The Meizu push server is not reachable from this build, so nothing sends those by itself.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.io.Serializable;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_REGISTER_STATUS = "register_status";
    public static final String EXTRA_NOTIFICATION_CLICKED = "notification_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable status = intent.getSerializableExtra(EXTRA_REGISTER_STATUS);
        if (status instanceof RegisterStatus) onRegisterStatus(context, (RegisterStatus) status);
        Serializable clicked = intent.getSerializableExtra(EXTRA_NOTIFICATION_CLICKED);
        if (clicked instanceof MzPushMessage) onNotificationClicked(context, (MzPushMessage) clicked);
    }

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }
}
