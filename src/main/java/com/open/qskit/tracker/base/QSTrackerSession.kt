package com.open.qskit.tracker.base

import android.app.Activity
import java.util.UUID

/**
 * A visit: it ends when the app has stayed in the background (no resumed activity) for longer
 * than QSTrackerPageHelper.NEW_SESSION_TIME.
 */
class QSTrackerSession {

    val session: String = UUID.randomUUID().toString()

    private var resumedCount = 0

    private var pauseTime = 0L

    fun onResume(activity: Activity) {
        resumedCount++
    }

    fun onPause(activity: Activity) {
        if (resumedCount > 0) resumedCount--
        pauseTime = System.currentTimeMillis()
    }

    fun checkCreateNewSession(): Boolean {
        return resumedCount == 0 && pauseTime > 0 &&
                System.currentTimeMillis() - pauseTime > QSTrackerPageHelper.NEW_SESSION_TIME
    }
}
