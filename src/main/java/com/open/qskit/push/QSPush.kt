/*
 * Wraps the cloud push SDK. init configures the SDK factory with the application, makes sure the
 * notification channel exists and wraps the SDK's token reporter. register, bind and unbind later
 * take the push service from that factory. Registration calls, including the vendor-specific ones,
 * do nothing outside the main process. A pushed link travels as an Intent extra to the app's
 * link-handler activity, and pushUrl holds a pending link that is opened at most once on launch.
 */
package com.open.qskit.push

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.MeizuRegister
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.ReporterFactory
import com.alibaba.sdk.android.push.register.VivoRegister
import com.blankj.utilcode.util.Utils
import com.open.qskit.QSAppUtil

/**
 * 推送
 */

object QSPush {

    /**
     * Extra key written by jumpLinkHandlerActivity and read back by parsePush.
     */
    private const val INTENT_EXTRA_URL = "QSPushUrl"
    /**
     * Id that createNotificationChannel uses both to look up and to create the channel.
     */
    private const val NOTIFICATION_CHANNEL_MSG: String = "com.valneno.smileback.listen"

    /**
     * Pending link to open on launch; handleLaunchIntentJumpLinkHandlerActivity clears it once
     * used.
     */
    internal var pushUrl: String? = null

    /**
     * 初始化
     */
    fun init(application: Application) {
        val config: PushInitConfig = PushInitConfig.Builder().application(application).build()
        PushServiceFactory.init(config);
        createNotificationChannel()
        // Takes the SDK's current token reporter and installs a QSTokenReporter that wraps it, so
        // the existing reporter is handed on rather than dropped.
        ReporterFactory.getTokenReporter().apply {
            ReporterFactory.setTokenReporter(QSTokenReporter(this))
        }
    }

    /**
     * 注册
     */
    fun register(context: Context, success: (String) -> Unit) {
        // Only the main process registers the device with the push service; other processes return
        // without calling the SDK.
        if (!QSAppUtil.isMainProcess()) {
            return
        }
        val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
        // The callback receives the service and the success lambda.
        pushService.register(context, QSRegisterCallback(pushService, success))
    }

    /**
     * 小米推送
     */
    fun registerMiPush(context: Context, appId: String, appKey: String) {
        if (!QSAppUtil.isMainProcess()) {
            return
        }
        MiPushRegister.register(context, appId, appKey)
    }

    /**
     * 华为推送
     */
    fun registerHuaWei(app: Application) {
        if (!QSAppUtil.isMainProcess()) {
            return
        }
        HuaWeiRegister.register(app)
    }

    /**
     * 魅族推送
     */
    fun registerMeiZu(context: Context, appId: String, appKey: String) {
        if (!QSAppUtil.isMainProcess()) {
            return
        }
        MeizuRegister.register(context, appId, appKey)
    }

    /**
     * OPPO推送
     */
    fun registerOppo(context: Context, appKey: String, appSecret: String) {
        if (!QSAppUtil.isMainProcess()) {
            return
        }
        OppoRegister.register(context, appKey, appSecret)
    }

    /**
     * vivo推送
     */
    fun registerVivo(context: Context) {
        if (!QSAppUtil.isMainProcess()) {
            return
        }
        VivoRegister.register(context)
    }

    /**
     * 打开保存的push跳转链接
     */
    fun jumpLinkHandlerActivity(
        context: Context,
        url: String?
    ) {
        val packageName = context.packageName
        val intent = Intent()
        // The target is built from the package name, so the app must declare
        // launch.JDLinkHandlerActivity under its own package, or startActivity throws
        // ActivityNotFoundException.
        intent.setClassName(
            packageName,
            "$packageName.launch.JDLinkHandlerActivity"
        )
        intent.setPackage(packageName)
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A null or blank url opens the activity without the extra, and parsePush then returns
        // null.
        if (!url.isNullOrBlank()) {
            intent.putExtra(INTENT_EXTRA_URL, url)
        }
        context.startActivity(intent)
    }

    /**
     * 从push打开app时,处理跳转
     */
    fun handleLaunchIntentJumpLinkHandlerActivity(context: Context, intent: Intent): Boolean {
        // A null or blank pending link returns false and leaves pushUrl as it is. A non-blank link
        // is cleared before the jump, so a second call returns false.
        pushUrl?.let {
            if (it.isNotBlank()) {
                pushUrl = null
                jumpLinkHandlerActivity(context, it)
                return true
            }
        }
        return false
    }

    /**
     * 解析push额外参数
     */
    fun parsePush(intent: Intent): String? {
        return intent.getStringExtra(INTENT_EXTRA_URL)
    }

    /**
     * 绑定
     */
    fun bind(userId: String?) {
        // Null and blank ids both skip binding, and no callback runs.
        val account = userId ?: ""
        if (account.isNotBlank()) {
            val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
            pushService.bindAccount(account, QSBindCallback(account))
        }
    }

    /**
     * 解绑
     */
    fun unbind() {
        val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
        // Unbinds whatever account is bound, without a check; the result goes to QSUnbindCallback.
        pushService.unbindAccount(QSUnbindCallback())
    }

    /**
     * 创建通知渠道
     */
    fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val service = NotificationManagerCompat.from(Utils.getApp())
            val channel = service.getNotificationChannel(NOTIFICATION_CHANNEL_MSG)
            // The channel is created only when missing, since an app cannot change a channel's
            // importance once it has been created.
            if (channel == null) {
                val newChannel = NotificationChannel(NOTIFICATION_CHANNEL_MSG, "推送消息通知", NotificationManager.IMPORTANCE_HIGH)
                newChannel.enableLights(true)
                newChannel.enableVibration(true)
                service.createNotificationChannel(newChannel)
            }
        }
    }

}
