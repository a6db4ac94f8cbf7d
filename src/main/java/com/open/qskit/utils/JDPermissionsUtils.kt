package com.open.qskit.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.open.qskit.helper.QSPermissionHelper

object JDPermissionsUtils {

    /**
     * Asks for the permissions from the activity of context; the callback gets true when all are
     * granted. Without an activity to ask from it gets whether they are granted already.
     */
    fun requestPermissions(context: Context, permissions: Array<String>, callback: (Boolean) -> Unit) {
        val activity = ActivityUtils.getActivityByContext(context) as? FragmentActivity
        if (activity == null || activity.isFinishing) {
            callback(checkHasPermissions(context, permissions))
            return
        }
        QSPermissionHelper(activity).request(permissions, callback)
    }

    @JvmName("requestPermissionsVararg")
    fun requestPermissions(context: Context, vararg permissions: String, callback: (Boolean) -> Unit) {
        requestPermissions(context, arrayOf(*permissions), callback)
    }

    fun checkHasPermissions(context: Context, permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
