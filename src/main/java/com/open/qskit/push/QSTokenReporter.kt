package com.open.qskit.push

import android.content.Context
import com.alibaba.sdk.android.push.register.TokenReporter
import com.open.qskit.push.thirdpush.QSThirdPushManager

/**
 * Passes vendor tokens on to the push SDK's own reporter and keeps them in QSThirdPushManager.
 */
internal class QSTokenReporter(private val reporter: TokenReporter?) : TokenReporter {

    override fun reportToken(context: Context?, keyword: String?, token: String?) {
        reporter?.reportToken(context, keyword, token)
        QSThirdPushManager.setThirdToken(keyword, token)
    }
}
