/*
 * Reacts to session changes by updating every account-bound service. onLogin binds the new uid to
 * the integral timer, tracker, analytics, push and IM. onLogout clears those bindings, third-party
 * logins, web storage and cookies, then pauses downloads. Both paths reset the stored main router,
 * stop media playback, log out of the customer service SDK and restart the widget worker so
 * widgets refresh.
 */
package com.valneno.smileback.app.callback

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.module.push.JDPush
import com.valneno.module.user.db.JDUser
import com.valneno.smile.widget.utils.JDWidgetSp
import com.valneno.smile.widget.utils.JDWidgetWorker
import com.valneno.smileback.app.helper.JDIntegralTimerHelper
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.valneno.smileback.user.listen.listener.setting.JDListenerSettingVM
import com.valneno.smileback.user.token.JDUserAuthCallback
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.im.QSIM
import com.open.qskit.media.QSMedia
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.share.QSShare
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSTrackerPageHelper
import com.qiyukf.unicorn.api.Unicorn
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebStorage

class JDUserAuthCallbackImpl : JDUserAuthCallback {
    override fun onLogin(user: JDUser) {
        JDIntegralTimerHelper.login(user.uid)
        QSTracker.addCommonProperty("uid", user.uid)
        SensorsDataAPI.sharedInstance().login(user.uid)
        // Cleared on both login and logout, so a router saved for the previous account is not
        // reused.
        JDMainConsultGuideSp.mainRouter = null
        JDPush.bind(user.uid)
        QSMedia.stop() //用户变更,停止播放
        JDIMHelper.login(user.uid)
        JDWidgetWorker.startWorker(Utils.getApp())
        // The customer service session is logged out even on login, so it does not carry over from
        // the previous account.
        Unicorn.logout()
    }

    override fun onLogout() {
        JDIntegralTimerHelper.logout()
        QSTrackerPageHelper.updateNeedCreateNewSession()
        QSTracker.removeCommonProperty("uid")
        JDMainConsultGuideSp.mainRouter = null
        // On logout, IM is logged in again with whatever id JDUserHelper reports now, which may be
        // null.
        JDIMHelper.login(JDUserHelper.get.userIdOrNull())
        JDListenerSettingVM.logout()
        SensorsDataAPI.sharedInstance().logout()
        JDPush.unbind()
        Unicorn.logout()
        QSShare.unbindAllThirdLogin()
        //清空webCookie
        WebStorage.getInstance().deleteAllData()
        // Session cookies are removed first, then all cookies, and flush writes the cleared state
        // to storage.
        CookieManager.getInstance().apply {
            removeSessionCookies(null)
            removeAllCookie()
            flush()
        }
        QSMediaDownloadHelper.pauseAllDownloading() //退出登录,停止所有下载
        QSMedia.stop()  //退出登录,停止播放
        JDWidgetWorker.startWorker(Utils.getApp())
        // Widget preferences are cleared only on logout.
        JDWidgetSp.clear()
    }

    override fun onUpdateUserInfo(user: JDUser) {
        QSIM.setSelfInfo(user.name, user.avatar)
    }

    override fun onJumpLogin(context: Context) {
        JDMainActivity.startLogin(context)
    }
}
