/*
 * Supplies the skin framework with the Testing theme, returning the dark or light style resource
 * when asked.
 */
package com.valneno.module.testing

import com.valneno.smileback.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDTestingSkinConfig : QSBaseSkinConfig() {
    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Testing
    }

    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Testing
    }
}
