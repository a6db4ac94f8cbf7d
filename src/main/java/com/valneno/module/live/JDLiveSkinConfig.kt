/*
 * Gives the skin framework the live module's dark and light theme styles by overriding
 * QSBaseSkinConfig.
 */
package com.valneno.module.live

import com.valneno.smileback.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDLiveSkinConfig : QSBaseSkinConfig() {

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Live
    }

    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Live
    }

}
