/*
 * A single shared registry of open activities. Activities are added and removed through
 * addActivity and removeActivity, which keep the list ordered oldest to newest, so the last entry
 * is the top of the stack. The finish methods pop from that end, and switchTab reaches the main
 * screen through the same list.
 */
package com.valneno.smileback.main.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.valneno.smileback.base.JDBaseActivity;
import com.open.qskit.extension.QSActivityKt;

import java.util.ArrayList;
import java.util.List;

public class MainVM {

    private static MainVM vm;

    /**
     * The instance is created lazily, with a second null check inside the class lock, so one
     * caller creates it.
     */
    public static MainVM getInstance() {
        if (vm == null) {
            synchronized (MainVM.class) {
                if (vm == null) {
                    vm = new MainVM();
                }
            }
        }
        return vm;
    }

    private MainVM() {
    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only the first JDMainActivity in the list gets the index. If none is registered, the call
     * does nothing.
     */
    public void switchTab(int type) {
        for (Activity activity : activities) {
            if (activity instanceof JDMainActivity) {
                ((JDMainActivity) activity).setSelectedIndex(type);
                break;
            }
        }
    }

    public final List<Activity> activities = new ArrayList<>();

    public JDBaseActivity currentActivity;

    /**
     * A repeat add moves the activity to the end instead of duplicating it. With [A, B, C], adding
     * A gives [B, C, A]. Either way, the added activity becomes currentActivity.
     */
    public void addActivity(JDBaseActivity activity) {
        int idx = activities.indexOf(activity);
        if (idx < 0) {
            activities.add(activity);
        } else if (idx != (activities.size() - 1)) {
            activities.remove(activity);
            activities.add(activity);
        }
        currentActivity = activity;
    }

    public void removeActivity(JDBaseActivity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    //关闭所有页面
    public void finishAll() {
        // Every activity is finished before the list is cleared; currentActivity is not changed
        // here.
        for (Activity a : activities) {
            a.finish();
        }
        activities.clear();
    }

    /**
     * Pops from the top until only the first-added activity remains. JDBaseActivity entries close
     * through dismiss, and other activities close through finish.
     */
    public void finishRoot() {
        while (activities.size() > 1) {
            int position = activities.size() - 1;
            Activity a = activities.remove(position);
            if (a instanceof JDBaseActivity) {
                QSActivityKt.dismiss((JDBaseActivity) a, null);
            } else {
                a.finish();
            }
        }
    }

    /**
     * floor is how many activities to close from the top. With 5 entries: floor 2 gives t = 3 and
     * closes the top two, floor 4 keeps only the root, and floor 5 or more closes all. A floor of
     * 0 or less closes none.
     */
    public void finish(int floor) {
        if (floor >= activities.size()) {
            finishAll();
        } else if (floor == activities.size() - 1) {
            finishRoot();
        } else {
            int t = activities.size() - floor;
            while (activities.size() > t) {
                int position = activities.size() - 1;
                Activity a = activities.remove(position);
                if (a instanceof JDBaseActivity) {
                    QSActivityKt.dismiss((JDBaseActivity) a, null);
                } else {
                    a.finish();
                }
            }

        }
    }
}
