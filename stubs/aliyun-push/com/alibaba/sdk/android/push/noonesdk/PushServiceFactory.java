// Stand-in for Aliyun push PushServiceFactory (not served). The Aliyun push server is not reachable from
// this build: the device id is made locally (a random id kept in SharedPreferences, so it stays the same
// across launches) and the bound account is kept there too. Callbacks run on the main thread.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Hands out one shared service whose register works with any context passed to it, while
 * bindAccount and unbindAccount need init to have stored the application first and otherwise
 * report NOT_INITIALIZED through onFailed without saving anything.
 */
public class PushServiceFactory {
    private static final String PREFS = "aliyun_push_standin";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_ACCOUNT = "account";

    private static volatile Context appContext;
    private static final Service SERVICE = new Service();

    public static void init(PushInitConfig config) {
        appContext = config.application;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class Service implements CloudPushService {
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile String deviceId;

        @Override
        public void register(Context context, CommonCallback callback) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id;
            synchronized (this) {
                id = prefs.getString(KEY_DEVICE_ID, null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(KEY_DEVICE_ID, id).apply();
                }
                deviceId = id;
            }
            final String registered = id;
            main.post(() -> callback.onSuccess(registered));
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (!storeAccount(account)) {
                main.post(() -> callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called"));
                return;
            }
            main.post(() -> callback.onSuccess(account));
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            if (!storeAccount(null)) {
                main.post(() -> callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called"));
                return;
            }
            main.post(() -> callback.onSuccess(null));
        }

        private boolean storeAccount(String account) {
            Context context = appContext;
            if (context == null) return false;
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            if (account == null) editor.remove(KEY_ACCOUNT); else editor.putString(KEY_ACCOUNT, account);
            editor.apply();
            return true;
        }
    }
}
