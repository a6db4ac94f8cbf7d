/*
 * Tells the skin framework which app theme style to use for dark mode and which for light mode.
 */
package com.valneno.smileback.app.config

import com.valneno.smileback.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDAppSkinConfig : QSBaseSkinConfig() {
    override fun darkThemeStyle(): Int = R.style.AppThemeDark_App
    override fun lightThemeStyle(): Int = R.style.AppThemeLight_App
}
