/*
 * Supplies the consult module's dark and light theme styles to the shared skin base class.
 */
package com.valneno.module.consult

import com.open.qskit.skin.QSBaseSkinConfig

/**
 * 项目基础皮肤
 */
class JDConsultSkinConfig : QSBaseSkinConfig() {

    override fun darkThemeStyle(): Int {
        return com.valneno.smileback.R.style.AppThemeDark_Consult
    }

    override fun lightThemeStyle(): Int {
        return com.valneno.smileback.R.style.AppThemeLight_Consult
    }

}
