/*
 * Bridges the platform's lifecycle callbacks to QSTrackerPageHelper. Activities report their own
 * resume and pause. Each FragmentActivity also gets fragment callbacks from its creation to its
 * destruction, so its fragments report theirs too.
 */
package com.open.qskit.tracker.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Feeds the resume and pause of every activity and of their fragments to QSTrackerPageHelper.
 */
class QSTrackerActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * One shared instance serves all activities, so the same object can be unregistered on
     * destroy. It is registered recursively, so nested child fragments report as well.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            QSTrackerPageHelper.onResume(f)
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            QSTrackerPageHelper.onPause(f)
        }
    }

    /**
     * Plain Activities get no fragment callbacks.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        QSTrackerPageHelper.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        QSTrackerPageHelper.onPause(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
    }
}
