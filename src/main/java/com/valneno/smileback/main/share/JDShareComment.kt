/*
 * Shows a one-time rating prompt after a share, but only for a live Activity with a logged-in user
 * and not while the chapter detail page is in picture-in-picture mode. The once-per-user check in
 * JDShareSp.isShowComment runs after every other guard, because calling it uses up the user's
 * single prompt. The confirm button opens the app's store page. The cancel button routes to a
 * feedback web form, and the dialog cannot be dismissed without choosing one of the two.
 */
package com.valneno.smileback.main.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

/**
 * 分享评论
 */
object JDShareComment {

    /**
     * 显示分享评论
     */
    fun showShareComment(context: Context, contentTitle: String?) {
        // The dialog and startActivity need an Activity, and only an Activity exposes isFinishing
        // and isDestroyed.
        if (context !is Activity) return
        if (context.isFinishing || context.isDestroyed) return
        if (!JDUserHelper.get.isLogin()) return

        // 章节详情页处于画中画模式时，就不弹了
        if (context is JDChapterDetailActivity) {
            // The prompt is skipped in picture-in-picture because the small window cannot usefully
            // host a centered dialog.
            if (QSMediaPIPHelper.isInPictureInPictureMode(context)) return
        }

        // 不显示，就不弹了
        if (!JDShareSp.isShowComment()) return

        JDCenterDialogBuilder(context)
            .setTitle("喜欢我们就给个鼓励吧")
            .setConfirmBtn("给个好评") { dialog ->
                dialog.dismiss()
                QSTrackerSensorsClick.trackButtonClick(context, "给个好评")
                try {
                    // The market scheme is handled by whatever store app is installed; if none is
                    // installed, startActivity throws and the catch below shows the toast.
                    val uri: Uri = Uri.parse("market://details?id=" + Utils.getApp().packageName)
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            // Starts the store in its own task rather than stacking it on this
                            // Activity's task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                } catch (e: Throwable) {
                    QSToastUtil.show("尚未安装应用市场，无法评分")
                }
            }
            .setCancelBtn("我要吐槽") {
                it.dismiss()
                QSTrackerSensorsClick.trackButtonClick(context, "我要吐槽")
                // The feedback form path is resolved against the web base URL by
                // JDNetwork.getWebURL before routing.
                QSRouters.build(context)
                    .navigation(JDNetwork.getWebURL("/form_respondents/new?form_respondent%5Bform_id%5D=264&jdxl_utm_medium=block-4-2"))
            }
            .setCancelAble(false)
            .build()
            .show()
    }

}
