/*
 * Shows a non-cancelable full-image advert popup for one JDHomeLinkEntity. onCreate binds the
 * layout, loads link.img and records a ServerAction event. It wires the image and the close view
 * to click tracking, the caller's callback and dismissal. When the window detaches, the exposure
 * helper reports the banner as displayed.
 */
package com.valneno.smileback.course.college.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeDialogHomePopBinding
import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDCourseMainAdvertDialog(
    context: Context,
    val link: JDHomeLinkEntity,
    val exposureHelper: QSTrackerExposure,
    private val onImageClick: (View) -> Unit,
    private val onCloseClick: () -> Unit
) : QMUIBaseDialog(context, R.style.jd_common_CommonAdvertDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = JdHomeDialogHomePopBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.homeAdvertImageView.loadImage(JDNetwork.getImageURL(link.img))
        // Back presses do not close the popup, so it is meant to close through the image or
        // close-view handlers.
        setCancelable(false)
        binding.homeAdvertImageView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "广告弹窗") {
                put("location_name", link.title)
                put("location_number", link.bannerId)
            }
            // The caller's callback runs before dismiss(), while the dialog is still showing.
            onImageClick(it)
            dismiss()
        }
        binding.homeAdvertCloseView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "关闭弹窗")
            onCloseClick()
            dismiss()
        }
        QSTrackerSensorsClick.track(binding.root, "ServerAction") {
            put("content_title", "广告弹窗")
            put("location_name", link.title)
            put("location_number", link.bannerId)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This runs on every detach, including after dismissal from either click handler, and
        // reports the banner at position 0.
        exposureHelper.displayAndReport("ops_2021", 0, link.bannerId, "popup")
    }
}
