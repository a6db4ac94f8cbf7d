// Stand-in for FastFrame (com.fast.library, not served): the stack of the live BaseActivity
// instances (each adds itself in onCreate and leaves in onDestroy).
package com.fast.library.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack create() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public synchronized int getCount() {
        return activities.size();
    }

    /** Finishes every activity of the app. */
    public void AppExit() {
        List<Activity> all;
        synchronized (this) {
            all = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
