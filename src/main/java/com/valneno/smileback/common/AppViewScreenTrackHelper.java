/*
 * Records screen-view analytics through the Sensors Data SDK for activities and fragments that
 * implement ScreenAutoTracker. init must run first: it creates the single instance and registers
 * it for activity lifecycle callbacks, so each resumed tracker activity other than MainActivity is
 * reported automatically. MainActivity's fragments report through mainFragmentSetUserVisibleHint
 * and mainFragmentResume instead. viewScreen sends each view with the previous screen's title and
 * URL, then stores the current screen's values for the next call.
 */
package com.valneno.smileback.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.valneno.smileback.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONObject;

/**
 * 神策统计浏览
 */
public class AppViewScreenTrackHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Stays null until init runs, so getInstance returns null before that.
     */
    private static AppViewScreenTrackHelper INSTANCE = null;

    /**
     * Title and URL of the last screen passed to viewScreen, sent as the origin of the next view;
     * both are null before the first view.
     */
    private String mOriginTitle;
    private String mOriginUrl;

    static public void init(Application app) {
        if (INSTANCE == null) {
            INSTANCE = new AppViewScreenTrackHelper(app);
        }
    }

    static public AppViewScreenTrackHelper getInstance() {
        return INSTANCE;
    }

    private AppViewScreenTrackHelper(Application app) {
        // 注册监听每个 activity 的生命周期,便于统计 activity
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // MainActivity会发生浏览的重复处理
        if (activity instanceof MainActivity)
            return;
        if (activity instanceof ScreenAutoTracker) {
            viewScreen((ScreenAutoTracker)activity);
        }
    }

    public void mainFragmentSetUserVisibleHint(Fragment fragment) {
        // Requires the fragment to be resumed too, so a visibility change on a fragment that is
        // not yet resumed sends nothing.
        if (fragment.getUserVisibleHint() && fragment.isResumed() &&
                (fragment instanceof ScreenAutoTracker)) {
            viewScreen((ScreenAutoTracker)fragment);
        }
    }

    public void mainFragmentResume(Fragment fragment) {
        if (fragment.getUserVisibleHint() &&
                (fragment instanceof ScreenAutoTracker)) {
            viewScreen((ScreenAutoTracker)fragment);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void viewScreen(ScreenAutoTracker screenAutoTracker) {
        // Tracks before updating, so the origin fields describe the screen the user came from.
        AppTrackHelper.track(screenAutoTracker).trackAppViewScreen(mOriginTitle, mOriginUrl);

        try {
            JSONObject properties = screenAutoTracker.getTrackProperties();
            // A missing $title or an empty URL keeps the previous value rather than clearing it.
            if (properties != null && properties.has("$title")) {
                mOriginTitle = properties.optString("$title");
            }
            String screenUrl = screenAutoTracker.getScreenUrl();
            if (!TextUtils.isEmpty(screenUrl)) {
                mOriginUrl = screenUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
