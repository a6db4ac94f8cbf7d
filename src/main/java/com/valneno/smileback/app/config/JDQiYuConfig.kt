package com.valneno.smileback.app.config

import android.app.Application
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.event.SDKEvents
import com.valneno.smileback.user.msg.customer.CustomerImageLoader

/**
 * The customer-service chat (Qiyu Unicorn): set up once at start, with the app's image loader;
 * JDRouterService fills the options and the user before opening the chat.
 */
object JDQiYuConfig {

    private const val APP_KEY = "YOUR_QIYU_APP_KEY"

    fun init(app: Application) {
        val options = YSFOptions()
        options.sdkEvents = getSDKEvents()
        Unicorn.config(app, APP_KEY, options, CustomerImageLoader(app))
    }

    /**
     * The app handles no chat SDK events itself.
     */
    fun getSDKEvents(): SDKEvents {
        return SDKEvents()
    }
}
