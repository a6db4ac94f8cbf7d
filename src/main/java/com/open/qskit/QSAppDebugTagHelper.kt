/*
 * Adds a small label to each activity's window when the activity starts, through lifecycle
 * callbacks that init registers on the application. Only activities started after init get a
 * label. The label names the activity class and the label of the current QSEnv.
 */
package com.open.qskit

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.open.qskit.extension.dp2px
import com.open.qskit.model.QSEnv

/**
 * Debug builds only: tags every activity with its class name and the current env, so a screen
 * can be traced back to its code.
 */
object QSAppDebugTagHelper {

    private const val TAG = "qs_debug_tag"

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                // An activity with no window, or whose decor view is not a ViewGroup, gets no
                // label.
                val decor = activity.window?.decorView as? ViewGroup ?: return
                // onActivityStarted runs again whenever an activity comes back from the
                // background, so the tagged view is looked up first and each window gets at most
                // one label.
                if (decor.findViewWithTag<TextView>(TAG) != null) return
                val tag = TextView(activity).apply {
                    tag = TAG
                    // The env is read when the label is built, so an env switched later does not
                    // change labels already added.
                    text = "${activity.javaClass.simpleName} · ${QSEnv.current.label}"
                    textSize = 9f
                    setTextColor(Color.WHITE)
                    setBackgroundColor(0x66000000)
                    setPadding(4.dp2px(), 1.dp2px(), 4.dp2px(), 1.dp2px())
                    // The label is neither clickable nor focusable, so it does not take taps or
                    // focus from the screen beneath it.
                    isClickable = false
                    isFocusable = false
                }
                // The FrameLayout params carry the gravity that puts the label in the bottom start
                // corner of the decor view.
                decor.addView(tag, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM or Gravity.START
                ))
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
