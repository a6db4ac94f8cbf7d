package com.valneno.smileback.user.listen

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * The hotline's permission check and request (recording, phone state, files), for the Kotlin
 * screens; the dialogs and the request are ListenPermissionHelper's.
 */
object JDListenPermissionHelper {

    fun hasPermission(activity: Context?): Boolean {
        return activity != null && ListenPermissionHelper.hasPermission(activity)
    }

    /**
     * alert picks the message for a listener going online (true) or a caller (false). Without an
     * activity to ask from, the request counts as denied.
     */
    fun showRequestPermissionDialog(activity: Context?, alert: Boolean, next: OnNextTask) {
        val fragmentActivity = activity as? FragmentActivity
        if (fragmentActivity == null) {
            next.onDenied()
            return
        }
        ListenPermissionHelper.showRequestPermissionDialog(fragmentActivity, alert, next)
    }

    interface OnNextTask : ListenPermissionHelper.OnNextTask
}
