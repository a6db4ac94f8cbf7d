/*
 * Builds a centered dialog that shows a QR code image with an optional title, subtitle and intro,
 * all taken from a PlanPopBean. Each of those text views is hidden when its text is null or empty.
 * The type string decides which of the two buttons is visible, and for two values it adjusts
 * spacing or sends a tracking event. The visible button closes the dialog and then passes the
 * clicked view to callBack. The cancel flag controls both back-press and outside-touch dismissal.
 */
package com.valneno.module.course.plan.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.smileback.databinding.JdCoursePlanQrcodeDialogBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.GlideUtils

/**
 * 二维码弹窗，通过type区分展示样式
 */
class JDCourseQRCodeDialog(context: Context, popBean:PlanPopBean, cancel:Boolean, type:String, imgSize:Int = 130.dp2px(),private val callBack:(View)->Unit) : JDCenterBaseDialog(context) {

    init {
        val binding = JdCoursePlanQrcodeDialogBinding.inflate(LayoutInflater.from(context))
        val contentView = binding.root
        addContentView(contentView)

        binding.textDialogTitle.text = popBean.title
        binding.textDialogSubTitle.text = popBean.subtitle
        binding.textDialogIntro.text = popBean.qr_code_intro
        binding.imgQrCode.loadImage(popBean.qr_code_image)

        binding.textDialogTitle.visibility = if (popBean.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textDialogSubTitle.visibility = if (popBean.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textDialogIntro.visibility = if (popBean.qr_code_intro.isNullOrEmpty()) View.GONE else View.VISIBLE

        //调整二维码大小
        val layoutParams = LinearLayout.LayoutParams(imgSize, imgSize)
        // The size defaults to 130dp. These fresh params replace the image's existing ones, so the
        // QR code is a square of that size with a 20dp top margin.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.topMargin = 20.dp2px()
        binding.imgQrCode.layoutParams = layoutParams

        //二维码长按保存
        binding.imgQrCode.setOnLongClickListener {
            // The image path is resolved to a URL before saving. Other contexts skip the save, but
            // returning true still consumes the long press either way.
            if (context is FragmentActivity) {
                val url = JDNetwork.getImageURL(popBean.qr_code_image)
                GlideUtils.save(context, url)
            }
            true
        }

        // Only the exact value "finish" shows the finish button. Any other type, including
        // null-free unknown values, shows the save button with the same label and behavior.
        if(type=="finish"){
            binding.btSave.visibility = View.GONE
            binding.btFinish.visibility = View.VISIBLE
            binding.btFinish.text = popBean.button_str
            // The dialog is dismissed before callBack runs, so the callback sees it already
            // closed.
            binding.btFinish.onClick { v->
                dismiss()
                callBack.invoke(v)
            }
        }else{
            binding.btSave.visibility = View.VISIBLE
            binding.btFinish.visibility = View.GONE
            binding.btSave.text = popBean.button_str
            binding.btSave.onClick { v->
                dismiss()
                callBack.invoke(v)
            }
        }

        // Spacing is tightened by editing the params in place, and the QR margin changes from 20dp
        // to 10dp.
        if(type=="consult_appointment"){//预约
            (binding.textDialogSubTitle.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.topMargin = 10.dp2px()
            }

            (binding.imgQrCode.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.topMargin = 10.dp2px()
            }

            (binding.btSave.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.topMargin = 14.dp2px()
            }
        }else if(type=="course_detail"){//课程详情
            QSTrackerSensorsClick.trackServerAction(binding.root, "consultants_alert");
        }

        setCanceledOnTouchOutside(cancel)
        setCancelable(cancel)
    }
}
