/*
 * Starts a third-party login for a platform through the UMeng share SDK. For WeChat or Weibo it
 * first checks that the app is installed; if it is missing, it shows a toast and returns without
 * calling the listener.
 */
package com.valneno.qskit_umeng.login

import android.app.Activity
import com.valneno.qskit_umeng.PlatformUtil
import com.open.qskit.share.R
import com.open.qskit.utils.QSToastUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

object ThirdLoginHelper {

    fun login(activity: Activity, shareMedia: SHARE_MEDIA, umAuthListener: UMAuthListener?) {
        if (SHARE_MEDIA.WEIXIN == shareMedia && !PlatformUtil.isInstallWeChat(activity.application)) {
            QSToastUtil.show(R.string.qs_share_not_install_wechat)
            return
        } else if (SHARE_MEDIA.SINA == shareMedia && !PlatformUtil.isInstallSina(activity.application)) {
            QSToastUtil.show(R.string.qs_share_not_install_weibo)
            return
        }
        // Other platforms skip the install check. The listener, which may be null, is handed
        // straight to the SDK.
        UMShareAPI.get(activity.application)
            .getPlatformInfo(activity, shareMedia, umAuthListener)
    }

}
