/*
 * Shows a bottom sheet that guides the user to join a group, filled from a GuideGroupInfo. It puts
 * the info's title, subtitle and button text into the layout and loads the QR code with a loading
 * and failure overlay. Tapping the failure overlay retries the load, and tapping the QR code opens
 * it full-screen. The join button routes to applets_url and then runs onClickBtn.
 */
package com.valneno.smileback.course.detail.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.glide.progress.JDImageLoadProgressListener
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIFrameLayout

/**
 * 加群引导的底部弹窗
 */
class JDCourseGroupGuideSheetDialog(
    context: Context,
    val info: JDCourseBaseInfo.GuideGroupInfo,
    val onClickBtn: () -> Unit
) : JDBaseBottomSheetDialog(context) {


    init {
        // The layout must be added before any findViewById call below, or the lookups would find
        // no views.
        addContentView(R.layout.jd_course_group_guide_dialog)
        setAllowDrag(false)
        setOutSideCancelable(true)

        useContextSkinManager()

        // A null or empty text leaves the text defined in the layout in place.
        if (!info.title.isNullOrEmpty())
            findViewById<AppCompatTextView>(R.id.tvGuideTitle).text = info.title
        if (!info.subtitle.isNullOrEmpty())
            findViewById<AppCompatTextView>(R.id.tvGuideSubTitle).text = info.subtitle
        if (!info.button_copy.isNullOrEmpty())
            findViewById<AppCompatTextView>(R.id.tvQuicklyJoinGroup).text = info.button_copy
        loadImage()
        // A retry calls loadImage again, and its listener switches the overlays back to loading.
        findViewById<LinearLayout>(R.id.layoutLoadFail).onClick { loadImage() }
        findViewById<QMUIFrameLayout>(R.id.btnQuicklyJoinGroup).onClick {
            // Navigation starts before the caller's callback runs.
            QSRouters.build(context).navigation(info.applets_url)
            onClickBtn()
        }
        findViewById<AppCompatImageView>(R.id.ivQRCode).onClick {
            // With no QR URL, tapping the image does nothing.
            if (info.qr_code_url.isNullOrEmpty()) return@onClick
            JDNetImageViewActivity.startForUrl(context, JDNetwork.getImageURL(info.qr_code_url))
        }
    }

    private fun loadImage() {
        GlideUtils.loadImageWithProgressListen(
            findViewById(R.id.ivQRCode),
            JDNetwork.getImageURL(info.qr_code_url), progressListener = object : JDImageLoadProgressListener {
                // Each progress update shows the loading overlay and hides the failure overlay, so
                // a retry clears an earlier failure.
                override fun onProgress(progress: Int) {
                    findViewById<LinearLayout>(R.id.layoutImageLoading).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.layoutLoadFail).visibility = View.GONE
                }

                override fun onSuccess() {
                    findViewById<LinearLayout>(R.id.layoutImageLoading).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layoutLoadFail).visibility = View.GONE

                }

                // On failure the retry layout becomes visible and tapping it starts another load.
                override fun onFail() {
                    findViewById<LinearLayout>(R.id.layoutImageLoading).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layoutLoadFail).visibility = View.VISIBLE
                }

            })
    }

}
