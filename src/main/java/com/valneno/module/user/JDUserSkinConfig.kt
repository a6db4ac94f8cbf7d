/*
 * Supplies the user module's light and dark theme style resources to the shared skin
 * configuration.
 */
package com.valneno.module.user

import com.open.qskit.skin.QSBaseSkinConfig

class JDUserSkinConfig: QSBaseSkinConfig()  {
    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_User
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_User
    }
}
