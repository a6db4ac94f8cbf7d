/*
 * Holds the process-wide Application and a list of activities kept by hand, ordered from oldest to
 * most recently added or brought forward; the last entry counts as the top. Activities register
 * through addActivity and removeActivity, and the finish methods pop from the end, so list order
 * decides which screens close. It also answers app-level queries: package name, version name, a
 * manifest metadata channel and a root check that probes build tags, a known file and shell
 * commands. init must run before anything reads the Application.
 */
package com.valneno.smileback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valneno.smileback.base.JDBaseActivity;
import com.open.qskit.extension.QSActivityKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 全局Application的引用
 * Activity的管理
 */
public class JDAppContext {

    /**
     * Set only by init; before that, getContext and getPackageName throw NullPointerException,
     * while getVersionName catches the error and returns null.
     */
    private static Application mApplication;

    private static List<Activity> activities = new ArrayList<>();
    /**
     * Holds the last activity passed to addActivity, or the one ActivityManager most recently
     * reported; removeActivity does not clear it.
     */
    private static JDBaseActivity currentActivity;

    /**
     * 初始化上下文
     */
    public static void init(Application application) {
        mApplication = application;
    }

    public static Context getContext() {
        return mApplication.getApplicationContext();
    }

    @Deprecated()
    public static Activity getActivity() {
        // Prefers ActivityManager's current activity and caches it, falling back to the cached
        // value when that is null; the cast fails if the current activity is not a JDBaseActivity.
        if (ActivityManager.INSTANCE.getCurrentActivity() != null) {
            currentActivity = (JDBaseActivity) ActivityManager.INSTANCE.getCurrentActivity();
        }
        return currentActivity;
    }

    /**
     * 添加到Activity栈
     */
    public static void addActivity(JDBaseActivity activity) {
        // Keeps each activity at most once: re-adding an existing one moves it to the end instead
        // of duplicating it, so [A,B,C] plus A gives [B,C,A].
        int index = activities.indexOf(activity);
        if (index < 0) {
            // if does not exist the activity, add it.
            activities.add(activity);
        } else if (index != activities.size() - 1) {
            // if exist the activity, move it to last.
            activities.remove(activity);
            activities.add(activity);
        }
        currentActivity = activity;
    }

    /**
     * 移除activity
     */
    public static void removeActivity(JDBaseActivity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public static void finishRoot() {
        // Pops from the end until only the first (root) entry remains; an empty or single-entry
        // list is left unchanged.
        while (activities.size() > 1) {
            Activity activity = activities.remove(activities.size() - 1);
            if (activity instanceof JDBaseActivity) {
                QSActivityKt.dismiss(activity, null);
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Closes the top count activities. With five entries, a count of 5 or more finishes all, 4
     * keeps only the root, and 2 loops down to three entries. A count of zero or less closes
     * nothing, because destSize is then at least the list size.
     */
    public static void finish(int count) {
        if (count >= activities.size()) {
            finishAll();
        } else if (count == activities.size() - 1) {
            finishRoot();
        } else {
            int destSize = activities.size() - count;
            while (activities.size() > destSize) {
                Activity activity = activities.remove(activities.size() - 1);
                if (activity instanceof JDBaseActivity) {
                    QSActivityKt.dismiss(activity, null);
                } else {
                    activity.finish();
                }
            }
        }
    }

    public static void finishActivityByClass(Class<? extends Activity> clazz) {
        // Matches the exact runtime class, so subclasses of clazz are not finished; matched
        // entries also stay in the list until removeActivity is called for them.
        List<Activity> finishActivitys = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity.getClass().equals(clazz)) {
                finishActivitys.add(activity);
            }
        }

        if (!finishActivitys.isEmpty()) {
            for (Activity activity : finishActivitys) {
                activity.finish();
            }
        }
    }

    public static Application getApplicationInstance() {
        return mApplication;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getChannel() {
        String channel = null;
        try {
            PackageManager pm = getContext().getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    // String.valueOf turns a missing key into the text "null" rather than a null
                    // reference; null comes back only when the package manager or metadata is
                    // absent or the lookup throws NameNotFoundException.
                    channel = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 判断设备是否有Root权限
     */
    public static boolean isRooted() {
        // Checks run from cheapest to costliest: build tags, then a file check, then up to four
        // process launches, stopping at the first hit.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        try {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
        }

        return canExecuteCommand("/system/xbin/which su") ||
                canExecuteCommand("/system/bin/which su") ||
                canExecuteCommand("which su") ||
                canExecuteCommand("busybox which su");
    }

    public static boolean canExecuteCommand(String command) {
        Process process = null;
        try {
            /* String 参数下执行命令 */
            process = Runtime.getRuntime().exec(command);
            /* 读取返回结果 */
            String temp = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            // Only the first output line is read and the exit code is ignored: any printed line
            // counts as success, while a failed launch or empty output counts as failure.
            if (null == temp) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                // Runs on every path, including the early returns, so no probe process is left
                // behind.
                process.destroy();
            }
        }
    }

    public static String getVersionName() {
        try {
            return mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
