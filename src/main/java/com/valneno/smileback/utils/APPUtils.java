/*
 * Tells whether the calling process is the app's main process.
 */
package com.valneno.smileback.Utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class APPUtils {

    public static boolean shoildInitMIPush(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Matches only a process named exactly like the package. A secondary process, whose
            // name adds a suffix, fails, and so does a pid that is not listed.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
