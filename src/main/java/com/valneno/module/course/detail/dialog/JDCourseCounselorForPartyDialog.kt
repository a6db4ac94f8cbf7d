/*
 * Shows a dialog built from a PlanPopBean with a title and subtitle (each hidden when null or
 * empty), a QR code image and a save button. When activity_info is present, the dialog can use
 * three custom background images. Button colors apply only together with those images; otherwise
 * bundled top and bottom drawables are used. Tapping save downloads the QR image only when the
 * context is a JDBaseActivity, then sends two click tracking events. The dialog cannot be
 * cancelled, so the close view is the only way to dismiss it.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdCourseCounselorForPartyDialogBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDCourseCounselorForPartyDialog(context: Context, val popBean: PlanPopBean) :
    QMUIBaseDialog(context, R.style.jd_common_CommonAdvertDialog) {
    val contentView: JdCourseCounselorForPartyDialogBinding =
        JdCourseCounselorForPartyDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(contentView.root)
        contentView.textDialogTitle.text = popBean.title
        contentView.textDialogSubTitle.text = popBean.subtitle
        contentView.imgQrCode.loadImage(popBean.qr_code_image)
        contentView.textDialogTitle.visibility =
            if (popBean.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentView.textDialogSubTitle.visibility =
            if (popBean.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The button and its shadow get the same label, falling back to a fixed default when
        // activity_info or its button_text_app is null.
        contentView.btSave.text = popBean.activity_info?.button_text_app ?: "保存二维码"
        contentView.btSaveShadow.text = popBean.activity_info?.button_text_app ?: "保存二维码"
        // Without activity_info, this code loads no images into top, bottom or the logo.
        if (popBean.activity_info != null) {
            // Custom backgrounds need exactly three images: top, bottom and logo
            popBean.activity_info?.background_images?.takeIf { it.isNotEmpty() && it.size == 3 }
                ?.let {
                    contentView.top.loadImage(it[0])
                    contentView.bottom.loadImage(it[1])
                    contentView.imgLogo.loadImage(it[2])
                } ?: run {
                contentView.top.loadImage(R.drawable.jd_course_counselor_dialog_top_bg)
                contentView.bottom.loadImage(R.drawable.jd_course_counselor_dialog_bottom_bg)
            }
            // Colors apply only with at least three entries and when the three-image check also
            // passes. For example, four colors with two images keep the default button styling.
            // Entries 0, 1 and 2 become the button background, the shadow background and the text
            // color.
            popBean.activity_info?.button_colors?.takeIf { it.size >= 3 }?.takeIf {
                popBean.activity_info?.background_images?.let { backgroundImages -> backgroundImages.isNotEmpty() && backgroundImages.size == 3 } == true
            }?.run {
                contentView.btSave.setBackgroundColor(Color.parseColor(this[0]))
                contentView.btSaveShadow.setBackgroundColor(Color.parseColor(this[1]))
                contentView.btSave.setTextColor(Color.parseColor(this[2]))
            }

        }
        contentView.btSave.onClick {
            // The QR path is turned into a full URL by JDNetwork.getImageURL before saving, and
            // both tracking calls still run when the context is not a JDBaseActivity.
            if (context is JDBaseActivity) {
                GlideUtils.save(context, JDNetwork.getImageURL(popBean.qr_code_image))
            }
            QSTrackerSensorsClick.trackButtonClick(it, "saveqrcode") {
                put("status", "2")
            }
            QSTrackerClick.track(it, "saveqrcode") {
                put("status", "2")
            }
        }
        contentView.close.onClick {
            dismiss()
        }
        // Outside taps and back presses are both disabled, leaving the close view as the way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

}
