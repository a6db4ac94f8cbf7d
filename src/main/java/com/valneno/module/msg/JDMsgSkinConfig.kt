/*
 * Supplies the light and dark theme styles that the skin base class uses for the message module.
 */
package com.valneno.module.msg

import com.open.qskit.skin.QSBaseSkinConfig

class JDMsgSkinConfig : QSBaseSkinConfig()  {
    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Msg
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Msg
    }
}
