/*
 * Shows a certificate dialog with a title, body text and image taken from a DiplomaInfo, plus a
 * save action that stores that image through GlideUtils. The companion show first downloads the
 * image while a loading dialog is up. It builds and shows the dialog only after the download
 * succeeds, and on failure it shows a toast instead. Both outcomes hide the loading dialog first.
 */
package com.valneno.smileback.user.course.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.user.course.model.DiplomaInfo
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.downloadImage
import com.open.qskit.utils.GlideUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick

class JDUserCertificateDialog(private val activity: JDBaseActivity, private val diplomaInfo: DiplomaInfo) : CommonDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_user_course_certificate_dialog)

        //标题
        findViewById<TextView>(R.id.main_evaluate_title_view).text = diplomaInfo.diploma_title
        //文字
        findViewById<TextView>(R.id.main_evaluate_text_view).text = diplomaInfo.diploma_copy

        //图片
        val diploma_image_ur = diplomaInfo.diploma_image_ur
        // The false argument matches the one show passes to downloadImage for the same URL.
        findViewById<ImageView>(R.id.main_evaluate_image_view).loadImage(diploma_image_ur, false)
        //保存
        findViewById<TextView>(R.id.main_evaluate_save_view).onClick {
            // Saves the same URL that is displayed, using the activity as context.
            GlideUtils.save(activity, diploma_image_ur)
        }
    }

    companion object {
        fun show(activity: JDBaseActivity, diplomaInfo: DiplomaInfo){
            activity.showLoadingDialog()
            // The dialog is built only inside onSuccess, so a failed download never shows it.
            activity.downloadImage(diplomaInfo.diploma_image_ur, false, onFail = {
                activity.hideLoadingDialog()
                QSToastUtil.show(R.string.common_loading_fail)
            }, onSuccess = {
                activity.hideLoadingDialog()
                JDUserCertificateDialog(activity, diplomaInfo).apply {
                    show()
                }
            })
        }
    }
}
