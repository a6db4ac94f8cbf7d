/*
 * Supplies the light and dark theme styles for media screens to the skin framework.
 */
package com.valneno.module.media

import com.valneno.smileback.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDMediaSkinConfig : QSBaseSkinConfig() {

    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Media
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Media
    }

}
