/*
 * Sets up app-wide services when a process starts, in this order: crash reporting, Mi Push logging
 * to logcat, Mi Push registration, then the FastFrame library. Registration happens only in the
 * main process.
 */
package com.valneno.smileback;

import android.app.Application;
import android.util.Log;

import com.fast.library.FastFrame;
import com.valneno.smileback.MIPush.MIPushConfig;
import com.valneno.smileback.Utils.APPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    public static final boolean DEBUG = false;


    @Override
    public void onCreate() {
        super.onCreate();
        // DEBUG is passed as the crash reporter's debug flag, so with false it runs in non-debug
        // mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", DEBUG);
        // The logger is set before registerMIPush, so output from registration already goes
        // through it.
        setUpPushLog();
        registerMIPush();
        FastFrame.init(this);

    }

    private void setUpPushLog() {
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        Logger.setLogger(this, newLogger);
        // Push SDK output then goes only to logcat, not to a log file.
        Logger.disablePushFileLog(this);
    }

    private void registerMIPush() {
        // onCreate runs in every process of the app, so this check keeps registration to the main
        // process.
        if (APPUtils.shoildInitMIPush(this)) {
            MiPushClient.registerPush(this, MIPushConfig.APP_ID, MIPushConfig.APP_KEY);
        }
    }
}
