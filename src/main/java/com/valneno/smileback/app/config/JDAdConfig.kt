/*
 * Registers keys for three ad providers with QSAd, then initialises it, so the config calls come
 * before init.
 */
package com.valneno.smileback.app.config

import android.content.Context
import com.open.qskit.QSApp
import com.open.qskit.tracker.QSAd

object JDAdConfig {
    fun init(context: Context) {
        QSAd.configTC("YOUR_TC_APP_ID", "YOUR_TC_SECRET_KEY")
        QSAd.configBD(
            /* APP_ID*/
            0,
            /* APP_KEY*/
            "YOUR_BD_APP_KEY"
        )
        // The app channel is passed along with this id.
        QSAd.configBytedance("YOUR_BYTEDANCE_APP_ID", QSApp.channel)
        QSAd.init(context)
    }
}
