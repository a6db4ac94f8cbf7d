/*
 * Initialises the QSShare sharing kit for the application, then registers app credentials for
 * three social platforms, in that order.
 */
package com.valneno.smileback.app.config

import android.app.Application

import com.open.qskit.share.QSShare

object JDShareConfig {

    fun init(app: Application) {
        QSShare.init(app, "YOUR_UMENG_APP_KEY")
        QSShare.initWeChat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        QSShare.initQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        QSShare.initWeiBo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html")
    }

}
