/*
 * Supplies the light and dark theme styles that the skin framework applies to the collection
 * screens.
 */
package com.valneno.module.mine.collect

import com.open.qskit.skin.QSBaseSkinConfig

class JDMineCollectSkinConfig : QSBaseSkinConfig() {

    override fun lightThemeStyle(): Int {
        return com.valneno.smileback.R.style.AppThemeLight_MineCollect
    }

    override fun darkThemeStyle(): Int {
        return com.valneno.smileback.R.style.AppThemeDark_MineCollect
    }
}
