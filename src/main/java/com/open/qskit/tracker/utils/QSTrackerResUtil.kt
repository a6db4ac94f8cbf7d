package com.open.qskit.tracker.utils

import com.open.qskit.skin.QSSkinManager

object QSTrackerResUtil {

    /**
     * Whether the app shows its dark skin.
     */
    fun isDarkMode(): Boolean {
        return QSSkinManager.isAppDarkSkin()
    }
}
