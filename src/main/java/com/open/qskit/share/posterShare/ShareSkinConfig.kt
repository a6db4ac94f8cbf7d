/*
 * Supplies the share module's light and dark theme styles to the shared skin base class.
 */
package com.open.qskit.share.posterShare

import com.open.qskit.share.R
import com.open.qskit.skin.QSBaseSkinConfig

internal class ShareSkinConfig : QSBaseSkinConfig() {

    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight_Share
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark_Share
    }

}
