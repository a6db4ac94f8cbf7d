// Stand-in for Xiaomi push Logger (not served): routes the push client's log lines to the app's logger.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static volatile LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    /** The stand-in writes no log file, so there is nothing to turn off. */
    public static void disablePushFileLog(Context context) {
    }

    static void log(String content) {
        LoggerInterface l = logger;
        if (l != null) l.log(content);
    }
}
