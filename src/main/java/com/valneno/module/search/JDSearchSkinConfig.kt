/*
 * Supplies the search screen's light and dark theme styles to the QSBaseSkinConfig skin mechanism.
 */
package com.valneno.module.search

import com.valneno.smileback.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDSearchSkinConfig : QSBaseSkinConfig(){

    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Search
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Search
    }

}
