/*
 * Tracks the current activity through a weak reference, so holding it does not keep the activity
 * alive.
 */
package com.valneno.smileback

import android.app.Activity

import java.lang.ref.WeakReference

object ActivityManager {
    private var currentActivityRef: WeakReference<Activity>? = null

    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    fun setCurrentActivity(activity: Activity?) {
        // A null argument still stores a wrapper, and getCurrentActivity then returns null.
        currentActivityRef = WeakReference(activity)
    }
}
