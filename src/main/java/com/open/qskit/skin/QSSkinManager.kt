/*
 * Holds the app-wide skin state: install reads the stored skin type, and install, configuration
 * changes and changeSkinType all recompute a skin index and push it to each cached QMUI skin
 * manager. getSkinManager creates skin configs on demand by class and keeps them in a map, and
 * each config builds its manager at the current index. Until install runs, manager lookups return
 * null and the dark checks return false. Skin types record what the user chose; skin indices
 * record which theme is applied.
 */
package com.open.qskit.skin

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * 深色模式、换肤管理器
 */
object QSSkinManager {

    /**
     * 随系统切换
     */
    const val SKIN_TYPE_AUTO = 0
    const val SKIN_TYPE_LIGHT = 1
    const val SKIN_TYPE_DARK = 2

    const val SKIN_INDEX_LIGHT = 1
    const val SKIN_INDEX_DARK = 2

    /**
     * Set only by install; gates manager lookups, configuration handling and the dark checks.
     */
    private var openSkin = false
    private var currentSkinType = 0 //默认使用的皮肤类型
    private var currentSkinIndex = SKIN_INDEX_LIGHT
    /**
     * One instance per config class; insertion order sets the order the managers are switched in.
     */
    private val skinConfig: MutableMap<Class<out QSBaseSkinConfig>, QSBaseSkinConfig> = LinkedHashMap()

    /**
     * 添加皮肤设置管理
     * @param defaultSkinType 默认使用的皮肤类型
     * @param version 当前版本号
     */
    fun install(defaultSkinType: Int = SKIN_TYPE_AUTO, version: Int = 0) {
        openSkin = true
        currentSkinType = QSSkinSP.getSkin()
        // A negative stored type, or a stored version other than the given one, resets the type to
        // the default and records the version; e.g. stored type 2 with stored version 2, installed
        // with version 3, becomes the default.
        if (currentSkinType < 0 || QSSkinSP.getVersion() != version) {
            QSSkinSP.setVersion(version)
            QSSkinSP.setSkin(defaultSkinType)
            currentSkinType = defaultSkinType
        }
        changeSkinIndex()
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        if (openSkin) {
            changeSkinIndex()
        }
    }

    /**
     * Auto follows the system night mode and an unknown type keeps the old index; the result is
     * applied to every manager created so far.
     */
    private fun changeSkinIndex() {
        when (currentSkinType()) {
            SKIN_TYPE_AUTO -> currentSkinIndex = if (isSystemDarkMode()) SKIN_INDEX_DARK else SKIN_INDEX_LIGHT
            SKIN_TYPE_LIGHT -> currentSkinIndex = SKIN_INDEX_LIGHT
            SKIN_TYPE_DARK -> currentSkinIndex = SKIN_INDEX_DARK
        }
        skinConfig.values.forEach {
            it?.skinManager?.changeSkin(currentSkinIndex)
        }
    }

    private fun isSystemDarkMode(): Boolean {
        return isSystemDarkMode(Utils.getApp().resources.configuration.uiMode)
    }

    fun getCommonSkinManager(): QMUISkinManager? {
        return getSkinManager(QSCommonSkinConfig::class.java)
    }

    fun getSkinManager(context: Context): QMUISkinManager? {
        val activity = ActivityUtils.getActivityByContext(context)
        if (activity is QSBaseActivity) {
            return getSkinManager(activity.getSkinConfigCls())
        }
        return null
    }

    /**
     * 获取当前皮肤配置生成
     */
    fun getSkinManager(configCls: Class<out QSBaseSkinConfig>?): QMUISkinManager? {
        if (openSkin && configCls != null) {
            var skinConfig: QSBaseSkinConfig? = this.skinConfig[configCls]
            if (skinConfig == null) {
                // Uses the no-argument constructor; on failure the error is logged, nothing is
                // cached, null is returned and the next call tries again.
                try {
                    skinConfig = configCls.newInstance()
                    this.skinConfig[configCls] = skinConfig
                } catch (e: Exception) {
                    LogUtils.e("SkinConfig创建失败: $configCls")
                }
            }
            skinConfig?.let {
                return it.skinManager
            }
        }
        return null
    }

    var onActivitySkinChanged : ((activity: Activity, oldSkin: Int, newSkin: Int) -> Unit)? = null

    /**
     * 修改App皮肤模型
     *
     * @param skinType [SKIN_TYPE_AUTO] [SKIN_TYPE_LIGHT] [SKIN_TYPE_DARK]
     */
    fun changeSkinType(skinType: Int) {
        QSSkinSP.setSkin(skinType)
        currentSkinType = skinType
        changeSkinIndex()
    }

    fun currentSkinType(): Int {
        return currentSkinType
    }

    fun currentSkinIndex(): Int {
        return currentSkinIndex
    }

    /**
     * 当前整个App是否是深色模式
     */
    fun isAppDarkSkin(): Boolean {
        return when {
            !openSkin -> false
            currentSkinIndex != SKIN_INDEX_DARK -> false
            else -> true
        }
    }

    @Deprecated("del")
    fun isDarkSkin(): Boolean {
        ActivityUtils.getTopActivity()?.let {
            return isDarkSkin(it)
        }
        return false
    }

    /**
     * 当前Activity是否是暗黑模式
     */
    fun isDarkSkin(context: Context): Boolean {
        return when {
            !openSkin -> false
            currentSkinIndex != SKIN_INDEX_DARK -> false
            else -> {
                // A non-Activity context falls back to the top activity; only a QSBaseActivity
                // with a skin manager counts as dark.
                val activity = if (context is Activity) context else ActivityUtils.getTopActivity()
                activity is QSBaseActivity && activity.skinManager != null
            }
        }
    }

    private fun isSystemDarkMode(uiMode: Int): Boolean {
        // Keeps only the night bits of uiMode, so other mode flags don't affect the result.
        return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

}
