package com.valneno.smileback.utils

import android.content.Context
import android.content.Intent
import com.open.qskit.utils.QSToastUtil

object JDWeChatUtils {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /**
     * Opens WeChat's main screen (used after a QR image is saved); tells the user when it is not installed.
     */
    fun openWechat(context: Context?) {
        context ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)
        if (intent == null) {
            QSToastUtil.show("未安装微信")
            return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
