/*
 * Gives the schedule module's light and dark theme style resources through the two
 * QSBaseSkinConfig overrides.
 */
package com.valneno.module.schedule

import com.valneno.module.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDScheduleSkinConfig : QSBaseSkinConfig() {

    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Schedule
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Schedule
    }
}
