/*
 * Wraps the Umeng share SDK: init configures the SDK and analytics and forwards activity results
 * to UMShareAPI, and the initX methods register each platform's keys with one file-provider
 * authority. share checks that the target app is installed, maps the QSSharePlatform to a
 * SHARE_MEDIA value, turns the QSShareData into an SDK media object and fires a ShareAction whose
 * results go to QSShareListener. The two flags record which logins were configured, so
 * unbindAllThirdLogin revokes only those. The Base64 helpers turn data-URI image strings into
 * bitmaps.
 */
package com.open.qskit.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.valneno.qskit_umeng.PlatformUtil
import com.open.qskit.QSApp
import com.open.qskit.ui.QSActivityResultHelper
import com.open.qskit.utils.QSToastUtil
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic

object QSShare {

    /**
     * Set by initWeChat and initWeiBo; QQ has no such flag, so unbindAllThirdLogin leaves QQ
     * authorization alone.
     */
    private var initWeChat = false
    private var initWeBo = false

    fun init(context: Context, appKey: String) {
        // preInit receives the appKey argument, while the full init below reads the key back
        // through getAppKey from the SDK's static field.
        UMConfigure.preInit(context, appKey, QSApp.channel)
        Tencent.setIsPermissionGranted(true)
        UMConfigure.init(
            Utils.getApp(),
            getAppKey(),
            QSApp.channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Every activity result reported to the helper is passed to UMShareAPI, so share and auth
        // results started from any activity reach the SDK.
        QSActivityResultHelper.registerGlobalActivityResult { activity, requestCode, resultCode, data ->
            UMShareAPI.get(activity).onActivityResult(
                requestCode, resultCode,
                data
            )
        }
    }

    fun getAppKey(): String {
        return UMConfigure.sAppkey
    }

    /**
     * The authority is the package name plus ".utilcode.provider", for example
     * "com.example.app.utilcode.provider", and all three platforms use it.
     */
    private fun provider(): String = Utils.getApp().packageName + ".utilcode.provider"

    fun initWeChat(appId: String, appSecret: String) {
        initWeChat = true
        PlatformConfig.setWeixin(appId, appSecret)
        PlatformConfig.setWXFileProvider(provider())
    }

    fun initQQ(appId: String, appSecret: String) {
        PlatformConfig.setQQZone(appId, appSecret)
        PlatformConfig.setQQFileProvider(provider())
    }

    fun initWeiBo(appId: String, appSecret: String, callbackUrl: String) {
        initWeBo = true
        PlatformConfig.setSinaWeibo(appId, appSecret, callbackUrl)
        PlatformConfig.setSinaFileProvider(provider())
    }

    fun unbindAllThirdLogin() {
        // Needs a live activity; with none on top, nothing is revoked.
        val currentActivity = ActivityUtils.getTopActivity() ?: return
        if (initWeChat) UMShareAPI.get(currentActivity)
            .deleteOauth(currentActivity, SHARE_MEDIA.WEIXIN, null)
        if (initWeBo) UMShareAPI.get(currentActivity)
            .deleteOauth(currentActivity, SHARE_MEDIA.SINA, null)
    }

    fun share(
        activity: Activity,
        platform: QSSharePlatform,
        shareData: QSShareData,
        hideToast: Boolean = false,
        callback: QSShareCallback? = null
    ) {
        // Only these three platforms are checked; SAVE_IMAGE falls through here and then returns
        // silently when getSharePlatform gives null.
        when (platform) {
            QSSharePlatform.WECHAT, QSSharePlatform.FRIEND -> {
                if (!PlatformUtil.isInstallWeChat(activity.application)) {
                    QSToastUtil.show(R.string.qs_share_not_install_wechat)
                    return
                }
            }
            QSSharePlatform.SINA -> {
                if (!PlatformUtil.isInstallSina(activity.application)) {
                    QSToastUtil.show(R.string.qs_share_not_install_weibo)
                    return
                }
            }
            QSSharePlatform.QQ -> {
                if (!PlatformUtil.isInstallQQ(activity.application)) {
                    QSToastUtil.show(R.string.qs_share_not_install_qq)
                    return
                }
            }
            else -> {
            }
        }

        val sharePlatform = getSharePlatform(platform) ?: return
        val shareAction = ShareAction(activity)
            .setPlatform(sharePlatform)
            .setCallback(shareListener(hideToast, callback))
        initActionMedia(activity, shareAction, shareData)
        shareAction.share()
    }

    private fun initActionMedia(
        activity: Activity,
        shareAction: ShareAction,
        shareData: QSShareData
    ) {
        var title = shareData.title
        var content = shareData.content
        val url = shareData.url
        val imageUrl = shareData.imageUrl

        // The title keeps its first 30 characters and the content its first 40, so a 45-character
        // description keeps characters 0 to 39; image shares use neither.
        if (title != null && title.length > 30) {
            title = title.substring(0, 30)
        }
        if (content != null && content.length > 40) {
            content = content.substring(0, 40)
        }
        val shareType = shareData.shareType

        // A shareType matching none of the four branches leaves the action without media, and
        // share() is still called.
        when {
            shareType == QSShareData.TYPE_IMAGE -> {
                // The first available source wins, in the order file, non-zero resource id, bytes,
                // bitmap, and finally imageUrl.
                val image = when {
                    shareData.imageFile != null -> UMImage(activity, shareData.imageFile)
                    shareData.imageRes != 0 -> UMImage(activity, shareData.imageRes)
                    shareData.imageByte != null -> UMImage(activity, shareData.imageByte)
                    shareData.bitmap != null -> UMImage(activity, shareData.bitmap)
                    else -> UMImage(activity, imageUrl)
                }
                // The image also serves as its own thumbnail.
                image.setThumb(image)
                shareAction.withMedia(image)
            }
            shareType == QSShareData.TYPE_WEB -> {
                val web = UMWeb(url)
                web.setTitle(title)
                web.setDescription(content)
                if (!imageUrl.isNullOrEmpty()) {
                    web.setThumb(UMImage(activity, imageUrl))
                }
                shareAction.withMedia(web)
            }
            shareType == QSShareData.TYPE_VIDEO -> {
                val video = UMVideo(url)
                video.setTitle(title)
                video.setDescription(content)
                if (!imageUrl.isNullOrEmpty()) {
                    video.setThumb(UMImage(activity, imageUrl))
                }
                shareAction.withMedia(video)
            }
            shareType == QSShareData.TYPE_MUSIC -> {
                val music = UMusic(url)
                music.setTitle(title)
                music.setDescription(content)
                if (!imageUrl.isNullOrEmpty()) {
                    music.setThumb(UMImage(activity, imageUrl))
                }
                shareAction.withMedia(music)
            }
        }
    }

    private fun getSharePlatform(platform: QSSharePlatform): SHARE_MEDIA? {
        return when (platform) {
            QSSharePlatform.WECHAT -> SHARE_MEDIA.WEIXIN
            QSSharePlatform.FRIEND -> SHARE_MEDIA.WEIXIN_CIRCLE
            QSSharePlatform.SINA -> SHARE_MEDIA.SINA
            QSSharePlatform.QQ -> SHARE_MEDIA.QQ
            else -> null
        }
    }

    /**
     * Reverse of getSharePlatform for listener results; any other SDK platform, or null, gives
     * null.
     */
    internal fun getQSPlatform(platform: SHARE_MEDIA?): QSSharePlatform? {
        return when (platform) {
            SHARE_MEDIA.WEIXIN -> QSSharePlatform.WECHAT
            SHARE_MEDIA.WEIXIN_CIRCLE -> QSSharePlatform.FRIEND
            SHARE_MEDIA.SINA -> QSSharePlatform.SINA
            SHARE_MEDIA.QQ -> QSSharePlatform.QQ
            else -> null
        }
    }

    private fun shareListener(
        hideToast: Boolean, callback: QSShareCallback?
    ): UMShareListener {
        return QSShareListener(callback, hideToast)
    }

    fun getOaid(context: Context, callback: (oaid: String?) -> Unit) {
        UMConfigure.getOaid(context) {
            callback(it)
        }
    }

    fun isBase64Image(image: String?): Boolean {
        // A plain substring test, true for a data URI such as "data:image/png;base64,...", and
        // false for null.
        return image?.contains("base64,") ?: false
    }

    fun parseBitmapFromBase64(image: String?): Bitmap? {
        if (image.isNullOrEmpty() || !isBase64Image(image)) return null
        try {
            // Splits on every comma and decodes only the part after the first one; a decode
            // exception is swallowed and null returned, and BitmapFactory itself returns null for
            // bytes it cannot decode.
            val array = image.split(",")
            val imageByteArray = Base64.decode(array[1], Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(
                imageByteArray, 0, imageByteArray.size
            )
        } catch (e: Exception) {
        }
        return null
    }

}
