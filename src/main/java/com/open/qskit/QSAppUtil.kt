/*
 * Caches process and system-bar facts in lazy properties, each computed once on first access with
 * no locking (LazyThreadSafetyMode.NONE).
 */
package com.open.qskit

import android.app.Application
import android.os.Build
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.extension.dp2px

object QSAppUtil {

    /**
     * Renamed on the JVM because the property's default getter name would clash with the public
     * isMainProcess() function.
     */
    @get:JvmName("isMainProcessLazy")
    private val isMainProcess by lazy(LazyThreadSafetyMode.NONE) {
        // From API 28 the current process name is compared with the package name, which is the
        // main process's name by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Utils.getApp().packageName == Application.getProcessName()
        } else {
            ProcessUtils.isMainProcess()
        }
    }

    /**
     * @return {true}: 主进程<br>{false}: 非主进程
     */
    fun isMainProcess() = isMainProcess

    // Callers use both the property and the getter form, so the getter gets another JVM name.
    @get:JvmName("statusBarHeightValue")
    val statusBarHeight by lazy(LazyThreadSafetyMode.NONE) {
        try {
            BarUtils.getStatusBarHeight()
        } catch (ignore: Throwable) {
            // Falls back to 24 dp converted to pixels if the system lookup throws.
            24.dp2px()
        }
    }

    fun getStatusBarHeight() = statusBarHeight

    val navBarHeight by lazy(LazyThreadSafetyMode.NONE) {
        try {
            BarUtils.getNavBarHeight()
        } catch (ignore: Throwable) {
            0
        }
    }

}
