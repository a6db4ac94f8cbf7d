/*
 * Installs the skin manager and sets a callback that recolours each activity's navigation bar and
 * status bar icons whenever its skin changes.
 */
package com.valneno.smileback.app.config

import android.app.Application
import android.os.Build
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.valneno.smileback.R
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object JDSkinConfig {

    fun init(app: Application) {
        QSSkinManager.install()

        // The callback gets the activity, an unused argument and the skin mode; only mode 2 takes
        // the dark branch, and every other mode uses the light colours.
        QSSkinManager.onActivitySkinChanged = { activity, _, mode ->
            activity.window.let { window ->
                // 2 为深色皮肤
                if (mode == 2) {
                    window.navigationBarColor = ColorUtils.getColor(R.color.jd_skin_background_white_dark)
                    QMUIStatusBarHelper.setStatusBarDarkMode(activity)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Clearing the light-navigation-bar bit gives light navigation icons
                        // against the dark bar; the flag exists only from API 26, hence the
                        // version check.
                        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
                    }
                } else {
                    window.navigationBarColor = ColorUtils.getColor(R.color.jd_skin_background_white_light)
                    QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Using or sets just this bit and leaves the other visibility flags as
                        // they were.
                        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                    }
                }
            }
        }
    }

}
