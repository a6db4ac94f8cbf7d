/*
 * Delivers the Mi Push registration id to a listener, either at once if the SDK already has one or
 * later through a one-shot PushIdReceiver. That receiver is woken by the broadcast
 * JMessageReceiver sends after a successful register.
 */
package com.valneno.smileback.MIPush;

import android.content.Context;
import android.content.IntentFilter;

import com.xiaomi.mipush.sdk.MiPushClient;

public class MiReceiveReg {

    public interface RegIDListener {
        public void geRegIDSuccess(String id);
    }

    public static void getRegID(final Context context, final RegIDListener listener) {
        // A non-null id is reported synchronously. A null listener is accepted and simply gets
        // nothing.
        if (MiPushClient.getRegId(context) != null) {
            if (listener != null) {
                listener.geRegIDSuccess(MiPushClient.getRegId(context));
            }
        } else {
            final PushIdReceiver receiver = new PushIdReceiver();
            receiver.setListener(new PushIdReceiver.RegIdListener() {
                @Override
                public void onReceiveRegId(String regID) {
                    // Unregisters through the same context that registered the receiver, before
                    // notifying the caller.
                    context.unregisterReceiver(receiver);
                    if (listener != null) {
                        listener.geRegIDSuccess(regID);
                    }
                }
            });
            IntentFilter intentFilter = new IntentFilter(PushIdReceiver.RegIdAction);
            // The receiver unregisters itself after the first register broadcast, so the
            // listener runs only once.
            context.registerReceiver(receiver,intentFilter);
        }

    }

}
