package com.open.qskit.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.open.qskit.QSApplication

/**
 * Tells the QSApplication when the app comes to the foreground (first started activity), goes to
 * the background (last stopped activity) and when any activity resumes.
 */
object QSAppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0

    private val application: QSApplication?
        get() = Utils.getApp() as? QSApplication

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            application?.onAppForeground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        application?.onActivityResumed()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) {
            startedCount--
            if (startedCount == 0) {
                application?.onAppBackground()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
