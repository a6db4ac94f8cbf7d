/*
 * Extends QSBaseSkinConfig and returns the listen-specific style resource ids for the light and
 * dark themes from its two overrides.
 */
package com.valneno.module.listen

import com.valneno.smileback.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDListenSkinConfig : QSBaseSkinConfig() {

    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Listen
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Listen
    }
}
