package com.open.qskit

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * Global app flags. The user choices (agreement, font scale) are kept in SharedPreferences.
 */
object QSApp {

    private const val CONFIG_FILE_NAME = "qs_app_config"
    private const val KEY_SHOW_AGREEMENT = "show_agreement"
    private const val KEY_AGREEMENT_VERSION = "agreement_version"
    private const val KEY_FONT_SCALE = "font_scale"

    private fun getConfig() = Utils.getApp().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE)

    var debug: Boolean = false

    // Callers use both the property and the getter form, so the getter gets another JVM name.
    @get:JvmName("appUserAgentTagValue")
    var appUserAgentTag: String = ""

    fun getAppUserAgentTag() = appUserAgentTag

    /**
     * The install channel from the manifest meta-data UMENG_CHANNEL, empty when not set.
     */
    @get:JvmName("channelValue")
    val channel: String by lazy {
        try {
            val app = Utils.getApp()
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    fun getChannel() = channel

    @get:JvmName("appVersionNameValue")
    val appVersionName: String
        get() = AppUtils.getAppVersionName()

    fun getAppVersionName() = appVersionName

    /**
     * True until the user has accepted the agreement once.
     */
    var showAgreement: Boolean
        get() = getConfig().getBoolean(KEY_SHOW_AGREEMENT, true)
        set(value) = getConfig().edit().putBoolean(KEY_SHOW_AGREEMENT, value).apply()

    /**
     * The agreement version the user accepted last, null before the first check.
     */
    var agreementVersion: String?
        get() = getConfig().getString(KEY_AGREEMENT_VERSION, null)
        set(value) = getConfig().edit().putString(KEY_AGREEMENT_VERSION, value).apply()

    /**
     * The app's own font scale, applied by activities that enable it.
     */
    @get:JvmName("fontScaleValue")
    var fontScale: Float
        get() = getConfig().getFloat(KEY_FONT_SCALE, 1f)
        set(value) = getConfig().edit().putFloat(KEY_FONT_SCALE, value).apply()

    fun getFontScale() = fontScale

    private var createTime = 0L

    /**
     * Marks the moment the application was created.
     */
    fun appCreateTime() {
        createTime = SystemClock.elapsedRealtime()
    }

    /**
     * Milliseconds from the application's creation to now.
     */
    fun launchStartTime(): Long = SystemClock.elapsedRealtime() - createTime
}
