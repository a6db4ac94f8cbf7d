/*
 * Handles Mi Push SDK callbacks by copying pass-through message data and successful command
 * results into instance fields. A clicked notification opens NotifyActivity, with the message
 * content passed as the push URL extra. A successful register result is rebroadcast under
 * PushIdReceiver.RegIdAction, where the receiver set up by MiReceiveReg.getRegID picks up the id
 * and hands it to its listener.
 */
package com.valneno.smileback.MIPush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valneno.smileback.activity.web.NotifyActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class JMessageReceiver extends PushMessageReceiver {

    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {

        // The content is stored for every pass-through message, whatever its topic or alias.
        mMessage = message.getContent();
        // 透传消息的控制信息
        if (!TextUtils.isEmpty(message.getTopic())) {
            // Topic takes precedence over alias: a message carrying both updates only mTopic, and
            // one carrying neither changes neither field.
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Intent it = new Intent(context, NotifyActivity.class);
        // The context here is not an Activity, and starting an activity from a non-Activity
        // context requires a new task.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra(MIPushConfig.KEY_PUSH_URL, message.getContent());
        context.startActivity(it);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null, so a one-element list gives cmdArg1 set and cmdArg2 null,
        // and a null list gives both null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only a zero result code updates a field; any other code leaves the previous value in
            // place.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Stores both arguments of an accept-time result, the first as the start time and
                // the second as the end time.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only a register command is handled here; other commands are ignored by this callback.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;

                // Without this broadcast, a MiReceiveReg caller that found no id would never be
                // notified.
                Intent intent = new Intent(PushIdReceiver.RegIdAction);
                intent.putExtra(PushIdReceiver.KEY_REGID,mRegId);
                context.sendBroadcast(intent);
            }
        }
    }
}
