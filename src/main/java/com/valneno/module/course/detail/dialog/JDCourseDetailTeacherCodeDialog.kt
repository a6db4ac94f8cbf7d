/*
 * Shows a centered dialog with a JDCourseTaskDetail's title, bottom description and image. Empty
 * text is hidden, and the image is laid out as a square of imgSize pixels. A long press on the
 * image saves it through GlideUtils. Tapping the save view closes the dialog and passes the view
 * to callBack, and the cancel flag controls both back-key and outside-touch dismissal.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.course.detail.bean.JDCourseTaskDetail
import com.valneno.smileback.databinding.JdCourseDetailTeacherCodeDialogBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils

class JDCourseDetailTeacherCodeDialog constructor(
    context: Context,
    popBean: JDCourseTaskDetail?,
    cancel: Boolean,
    type: String? = null,
    imgSize: Int = dp2px(130),
    private val callBack: (View) -> Unit
) : JDCenterBaseDialog(context) {

    /**
     * Lazy, so the layout is inflated on first access, which is the addContentView call in init.
     */
    private val binding by lazy { JdCourseDetailTeacherCodeDialogBinding.inflate(layoutInflater) }

    init {
        addContentView(binding.root)
        binding.textDialogTitle.text = popBean?.title ?: ""
        binding.textDialogIntro.text = popBean?.bottom_description ?: ""
        binding.imgQrCode.loadImage(popBean?.image ?: "")
        binding.textDialogTitle.visibility = if (popBean?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textDialogIntro.visibility = if (popBean?.bottom_description.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Replaces the layout's own params for the image, for example the default dp2px(130)
        // square with 20 dp above it.
        val params = LinearLayout.LayoutParams(imgSize, imgSize)
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.topMargin = dp2px(20)
        binding.imgQrCode.layoutParams = params

        // Long press saves the QR code image
        binding.imgQrCode.setOnLongClickListener {
            // On any other context the press is still consumed but nothing is saved.
            if (context is FragmentActivity) {
                GlideUtils.save(context, JDNetwork.getImageURL(popBean?.image ?: ""))
            }
            // Returning true consumes the long press, so no click is also dispatched.
            true
        }

        binding.imageSave.onClick {
            // Dismisses before calling back, so the callback runs with the dialog already closing.
            dismiss()
            callBack(it)
        }
        setCanceledOnTouchOutside(cancel)
        setCancelable(cancel)
    }
}
