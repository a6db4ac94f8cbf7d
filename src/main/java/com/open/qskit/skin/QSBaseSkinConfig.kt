/*
 * Base for a skin configuration: a subclass supplies a light and a dark theme style, which feed
 * one QMUI skin manager per subclass.
 */
package com.open.qskit.skin

import com.blankj.utilcode.util.Utils
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * 界面配置生成，基类
 */
abstract class QSBaseSkinConfig {

    /**
     * Built on first access under the runtime class name, then switched at once to the current
     * index so a config created late still matches the app.
     */
    val skinManager: QMUISkinManager by lazy {
        QMUISkinManager.of(this.javaClass.name, Utils.getApp()).apply {
            addSkin(QSSkinManager.SKIN_INDEX_LIGHT, lightThemeStyle())
            addSkin(QSSkinManager.SKIN_INDEX_DARK, darkThemeStyle())
            changeSkin(QSSkinManager.currentSkinIndex())
        }
    }

    /**
     * 亮模式皮肤样式
     */
    abstract fun lightThemeStyle(): Int

    /**
     * 暗模式皮肤样式
     */
    abstract fun darkThemeStyle(): Int

}
