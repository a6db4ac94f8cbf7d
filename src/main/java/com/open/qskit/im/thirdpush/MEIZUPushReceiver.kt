/*
 * Handles Meizu push callbacks. When registration finishes, it logs the result, reports the pushId
 * to ThirdPushManager under the Meizu keyword and stores it through QSIMThirdPushManager. When a
 * notification is clicked, it records an open event with PushAutoTrackHelper before the base class
 * handles the click. All other callbacks are left empty.
 */
package com.open.qskit.im.thirdpush

import android.content.Context
import com.alibaba.sdk.android.push.register.ThirdPushManager
import com.blankj.utilcode.util.LogUtils
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class MEIZUPushReceiver : MzPushMessageReceiver(){

    /**
     * 注册结果回调：上报 pushId 并保存为第三方推送 token
     */
    override fun onRegisterStatus(context: Context?, registerStatus: RegisterStatus?) {
        val pushId: String? = registerStatus?.pushId;
        LogUtils.i("onToken: ${registerStatus?.code} ${registerStatus?.message} $pushId");
        context?.let {
            // reportToken is called only when a context is present, but the token is still stored
            // on the next line either way.
            ThirdPushManager.reportToken(it, ThirdPushManager.ThirdPushReportKeyword.MEIZU.thirdTokenKeyword, pushId)
        }
        // pushId is null when registerStatus is null, and it is passed on unchanged without any
        // check.
        QSIMThirdPushManager.get.setThirdPushToken(pushId)
    }

    /**
     * 通知对用户可见，只有用户点击后才回调
     */
    override fun onNotificationClicked(context: Context?, pushMessage: MzPushMessage?) {
        // 全埋点：统计通知栏消息打开事件
        context?.apply {
            // Tracking needs both a context and a message, but super and the log line below still
            // run when either is null.
            pushMessage?.apply {
                val extra = pushMessage.selfDefineContentString
                PushAutoTrackHelper.trackMeizuAppOpenNotification(extra, pushMessage.title, pushMessage.content,null)
            }
        }
        super.onNotificationClicked(context, pushMessage)
        LogUtils.i("onNotificationClicked: ${pushMessage}");
    }

    /**
     * 以下回调无需处理
     */
    override fun onPushStatus(context: Context?, status: PushSwitchStatus?) {}
    override fun onSubAliasStatus(context: Context?, status: SubAliasStatus?) {}
    override fun onSubTagsStatus(context: Context?, status: SubTagsStatus?) {}
    override fun onUnRegisterStatus(context: Context?, status: UnRegisterStatus?) {}
}
