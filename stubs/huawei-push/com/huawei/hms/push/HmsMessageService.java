// Stand-in for Huawei HMS push HmsMessageService (not served): the service that receives push tokens.
// HMS is not reachable from this build, so no token arrives by itself; a started intent with the extra
// "token" is handed to onNewToken.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String EXTRA_TOKEN = "token";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = intent != null ? intent.getStringExtra(EXTRA_TOKEN) : null;
        if (token != null) onNewToken(token);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }
}
