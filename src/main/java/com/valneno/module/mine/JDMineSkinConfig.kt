/*
 * Supplies the Mine-specific light and dark theme style resources to the qskit skin configuration
 * base.
 */
package com.valneno.module.mine

import com.valneno.smileback.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDMineSkinConfig : QSBaseSkinConfig() {
    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Mine
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Mine
    }
}
