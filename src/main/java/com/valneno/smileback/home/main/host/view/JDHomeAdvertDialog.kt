/*
 * Shows a home-screen popup image for one link entity in a dialog that the user can close only
 * through its two views. Tapping the image records an advertising click with the link's bannerId,
 * runs the caller's image callback and then dismisses. Tapping the close view records a close
 * click, runs the close callback and then dismisses. Once the dialog leaves the window, an
 * exposure and a server action are reported for the same bannerId.
 */
package com.valneno.smileback.home.main.host.view

import android.content.Context
import android.os.Bundle
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeDialogHomePopBinding
import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

/**
 * 首页弹窗类
 */
class JDHomeAdvertDialog(
    context: Context,
    val link: JDHomeLinkEntity,
    val exposureHelper: QSTrackerExposure,
    private val onImageClick: (View) -> Unit,
    private val onCloseClick: () -> Unit
) : QMUIBaseDialog(context, R.style.jd_common_CommonAdvertDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = JdHomeDialogHomePopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.homeAdvertImageView.loadImage(link.img)
        // With cancel turned off, back presses and outside taps do not dismiss the dialog, so the
        // handlers below are its only exit.
        setCancelable(false)

        binding.homeAdvertImageView.onClick {
            QSTrackerSensorsClick.trackAdvertisingClick(it.context, "screen_recommend") {
                put("content", link.bannerId)
            }
            onImageClick.invoke(it)
            // Dismissal comes after tracking and the callback, so the image view is still attached
            // while they run.
            dismiss()
        }
        binding.homeAdvertCloseView.onClick {
            QSTrackerSensorsClick.trackAdvertisingClick(context, "close_universal_pop") {
                put("content", link.bannerId)
            }
            onCloseClick.invoke()
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Reporting on detach means the exposure is sent once per show, whichever button closed
        // the dialog.
        exposureHelper.displayAndReport(
            "ops_0004", 0, link.bannerId, "popup"
        )

        QSTrackerSensorsClick.trackServerAction(context, "screen_recommend") {
            put("content", link.bannerId)
        }
    }
}
