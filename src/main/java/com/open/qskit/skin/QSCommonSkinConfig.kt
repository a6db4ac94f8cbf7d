/*
 * Default skin configuration that maps the light and dark skin indices to the AppThemeLight and
 * AppThemeDark styles.
 */
package com.open.qskit.skin

import com.open.qskit.R

/**
 * 通用配置，颜色色值配置
 */
class QSCommonSkinConfig : QSBaseSkinConfig() {

    override fun lightThemeStyle(): Int {
        return R.style.AppThemeLight
    }

    override fun darkThemeStyle(): Int {
        return R.style.AppThemeDark
    }
}
