/*
 * Each SDK event is forwarded after its toast, with the platform converted by
 * QSShare.getQSPlatform; with a null callback, the toasts and the error log line are all that
 * happen.
 */
package com.open.qskit.share

import com.blankj.utilcode.util.LogUtils
import com.open.qskit.utils.QSToastUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Passes the share SDK's outcome to callback with the kit's platform, and toasts it unless
 * hideToast.
 */
internal class QSShareListener(
    private val callback: QSShareCallback?,
    private val hideToast: Boolean
) : UMShareListener {

    /**
     * Start shows no toast, whatever hideToast says.
     */
    override fun onStart(platform: SHARE_MEDIA?) {
        callback?.onStart(QSShare.getQSPlatform(platform))
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        if (!hideToast) QSToastUtil.show("分享成功")
        callback?.onResult(QSShare.getQSPlatform(platform))
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        // Errors are logged even when hideToast suppresses the toast.
        LogUtils.e("share fail: $platform $t")
        if (!hideToast) QSToastUtil.show("分享失败")
        callback?.onError(QSShare.getQSPlatform(platform), t)
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        if (!hideToast) QSToastUtil.show("分享已取消")
        callback?.onCancel(QSShare.getQSPlatform(platform))
    }
}
