/*
 * Share callback that shows the share comment prompt for the item's title once any platform
 * reports a result. It does so on the UI thread after a 1000 ms delay, whatever platform was used.
 */
package com.valneno.module.consult.detail

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.consult.detail.bean.ShareInfo
import com.valneno.smileback.main.share.JDShareComment
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform

class ShareResultCallback(
    private val ctx: Context,
    private val info: ShareInfo
) : QSShareCallback {
    override fun onResult(platform: QSSharePlatform) {
        ThreadUtils.runOnUiThreadDelayed({
            JDShareComment.showShareComment(ctx, info.title)
        }, 1000)
    }
}
