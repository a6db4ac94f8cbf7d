/*
 * Handles callbacks from the Meizu push SDK. A registration result is logged, and its push id is
 * passed to QSThirdPushManager.reportToken with code 3. A notification click is first reported to
 * the analytics auto-track helper, and then the SDK's default click handling and a log line run.
 */
package com.open.qskit.push.thirdpush

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

internal class MEIZUPushReceiver : MzPushMessageReceiver() {

    override fun onRegisterStatus(context: Context?, registerStatus: RegisterStatus?) {
        // pushId is null when no status object arrives, and reportToken still receives it, so null
        // handling rests with the manager.
        val pushId: String? = registerStatus?.pushId
        LogUtils.i(
            "onToken: ${registerStatus?.code} ${registerStatus?.message} $pushId"
        )
        QSThirdPushManager.reportToken(
            3,
            pushId
        )
    }

    override fun onUnRegisterStatus(context: Context?, unRegisterStatus: UnRegisterStatus?) {

    }

    override fun onPushStatus(context: Context?, pushSwitchStatus: PushSwitchStatus?) {

    }

    override fun onSubTagsStatus(context: Context?, subTagsStatus: SubTagsStatus?) {

    }

    override fun onSubAliasStatus(context: Context?, subAliasStatus: SubAliasStatus?) {

    }

    override fun onNotificationClicked(context: Context?, mzPushMessage: MzPushMessage?) {
        // Tracking is skipped when either argument is null, but the super call and the log below
        // still run.
        if (context != null && mzPushMessage != null) {
            // Passes the message's self-defined content string, title and content, and leaves the
            // last argument null.
            PushAutoTrackHelper.trackMeizuAppOpenNotification(
                mzPushMessage.selfDefineContentString,
                mzPushMessage.title,
                mzPushMessage.content,
                null
            )
        }
        super.onNotificationClicked(context, mzPushMessage)
        LogUtils.i(
            "onNotificationClicked: $mzPushMessage"
        )

    }

}
