package com.open.qskit.tracker

import android.content.Context
import com.baidu.mobads.action.BaiduAction
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.qq.gdt.action.GDTAction

/**
 * Ad-attribution SDKs (Tencent GDT, Baidu OCPC, Bytedance AppLog): configure the ones the app
 * uses, then init. QSAction reports to every SDK that was started.
 */
object QSAd {

    var init = false
        private set
    var initTC = false
        private set
    var initBD = false
        private set
    var initBytedance = false
        private set

    private var tcAppId: String? = null
    private var tcSecretKey: String? = null
    private var bdAppId: Long = 0
    private var bdAppKey: String? = null
    private var bytedanceAppId: String? = null
    private var bytedanceChannel: String? = null

    fun configTC(appId: String, secretKey: String) {
        tcAppId = appId
        tcSecretKey = secretKey
    }

    fun configBD(appId: Long, appKey: String) {
        bdAppId = appId
        bdAppKey = appKey
    }

    fun configBytedance(appId: String, channel: String) {
        bytedanceAppId = appId
        bytedanceChannel = channel
    }

    /**
     * Starts the configured SDKs once; an SDK without its ids stays off.
     */
    fun init(context: Context) {
        if (init) return
        val tcId = tcAppId
        val tcKey = tcSecretKey
        if (!tcId.isNullOrBlank() && !tcKey.isNullOrBlank()) {
            GDTAction.init(context.applicationContext, tcId, tcKey)
            initTC = true
        }
        val bdKey = bdAppKey
        if (bdAppId > 0 && !bdKey.isNullOrBlank()) {
            BaiduAction.init(context.applicationContext, bdAppId, bdKey)
            initBD = true
        }
        val btId = bytedanceAppId
        if (!btId.isNullOrBlank()) {
            AppLog.init(context.applicationContext, InitConfig(btId, bytedanceChannel ?: ""))
            initBytedance = true
        }
        init = true
    }
}
