/*
 * Turns a DirectShareInfo into a QSShare call. share() maps the channel string to a
 * QSSharePlatform and the type string to either the image path or the link path. Each path checks
 * its input and that the context is a FragmentActivity, then builds a QSShareData and passes it to
 * QSShare.share with the hide-toast flag and the optional callback. A failed check, an unknown
 * channel or an unknown type ends the call silently, without calling the callback.
 */
package com.open.qskit.share.direct_share

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.open.qskit.share.QSShare
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSShareData
import com.open.qskit.share.QSSharePlatform

class DirectShareUtil(
    private val context: Context,
    private val shareInfo: DirectShareInfo,
    val callback: QSShareCallback? = null
    ) {
    companion object {
        const val WECHAT = "Wechat"
        const val FRIENDS = "Friends"
        const val QQ = "QQ"
        const val WEIBO = "Weibo"
    }

    fun share() {

        // Channel matching is exact and case-sensitive against the companion constants; for
        // example "wechat" maps to null, so nothing is shared.
        val platform = when (shareInfo.channel) {
            WECHAT -> QSSharePlatform.WECHAT
            FRIENDS -> QSSharePlatform.FRIEND
            QQ -> QSSharePlatform.QQ
            WEIBO -> QSSharePlatform.SINA
            else -> null
        }
        platform?.let {
            if (shareInfo.type == "image") {
                invokeShareImage(it)
            } else if (shareInfo.type == "link") {
                invokeShareLink(it)
            }
        }
    }

    /**
     * 分享链接
     */
    private fun invokeShareLink(platform: QSSharePlatform) {
        // 1、验证数据正确性
        if (shareInfo.link.isNullOrEmpty() && shareInfo.image.isNullOrEmpty()) {
            return
        }
        // Both share paths return here without notice, so a context that is not a FragmentActivity
        // never reaches QSShare.
        if (context !is FragmentActivity) {
            return
        }
        // 2、进行分享
        if (shareInfo.link.isNullOrBlank()) {
            // A blank link turns a link share into an image share; a whitespace-only link with no
            // image passes the check above but ends with data null, so nothing is shared.
            val data = if (shareInfo.isImageBase64()) {
                val bytes = shareInfo.parseBytes()
                if (bytes != null) {
                    QSShareData.image(bytes)
                } else {
                    null
                }
            } else {
                if (!shareInfo.image.isNullOrEmpty()) {
                    QSShareData.image(shareInfo.image)
                } else {
                    null
                }
            }
            data?.let {
                QSShare.share(context, platform, it, shareInfo.hideNativeToast == true, callback)
            }
        } else {
            var title: String? = shareInfo.title
            if (!shareInfo.title.isNullOrEmpty()) {
                // The title is cut to its first 30 characters; a 45-character title keeps only
                // characters 0 to 29.
                if (shareInfo.title.length > 30) {
                    title = shareInfo.title.substring(0, 30)
                } else {
                    title = shareInfo.title
                }
            }
            var content: String? = null
            // Weibo takes weiboShareText unchanged, and it may be null; other platforms get
            // content cut to 40 characters, or an empty string when it is missing.
            if (platform == QSSharePlatform.SINA) {
                content = shareInfo.weiboShareText
            } else {
                if (!shareInfo.content.isNullOrEmpty()) {
                    if (shareInfo.content.length > 40) {
                        content = shareInfo.content.substring(0, 40)
                    } else {
                        content = shareInfo.content
                    }
                } else {
                    content = ""
                }
            }

            var shareUrl: String ?= shareInfo.link
            // When a callback is present, it may rewrite the link for each platform before the
            // link is packed into the web share data.
            if (callback != null && !shareInfo.link.isNullOrBlank()) {
                shareUrl = callback.convertShareUrl(platform, shareInfo.link)
            }

            var data = QSShareData.web(title, content, shareUrl, shareInfo.image)
            QSShare.share(
                    context,
                    platform,
                    data,
                shareInfo.hideNativeToast == true,
                callback
            )
        }
    }

    /**
     * 分享图片
     */
    private fun invokeShareImage(platform: QSSharePlatform) {
        // 1、验证数据正确性
        if (shareInfo.image.isNullOrEmpty()) {
            return
        }
        if (context !is FragmentActivity) {
            return
        }
        // 2、进行分享
        if (shareInfo.isImageBase64()) {
            // A base64 image that fails to decode gives null here, so nothing is shared.
            shareInfo.parseBytes()?.let {
                val data = QSShareData.image(it)
                QSShare.share(
                    context,
                    platform,
                    data,
                    shareInfo.hideNativeToast == true,
                    callback
                )
            }
        } else {
            // An image string without the base64 marker is passed through unchanged.
            val data = QSShareData.image(shareInfo.image)
            QSShare.share(context, platform, data, shareInfo.hideNativeToast == true, callback)
        }
    }
}
