/*
 * Shows a certificate in a dialog. show downloads the certificate image first and keeps a loading
 * dialog up while it does. If the download fails it shows a toast; if it succeeds it opens the
 * dialog. onCreate fills the title, text and image from diplomaInfo, and the save button passes
 * the same URL to GlideUtils.save.
 */
package com.valneno.smileback.main.evaluate.commit

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.open.qskit.extension.downloadImage
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.GlideUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick

/**
 * 证书展示弹窗
 */
class JDMainEvaluateCertificateDialog(private val activity : JDBaseActivity, private val diplomaInfo: JDCourseBaseInfo.DiplomaInfo) : CommonDialog(activity) {

    companion object {
        fun show(activity: JDBaseActivity, diplomaInfo: JDCourseBaseInfo.DiplomaInfo) {

            //加载图片
            activity.showLoadingDialog()
            // Both callbacks hide the loading dialog first, otherwise it would stay on screen
            // after either outcome.
            activity.downloadImage(diplomaInfo.diploma_image_url, loadThumbnail = false, onFail = {

                //失败提示
                activity.hideLoadingDialog()
                QSToastUtil.show(R.string.common_loading_fail)

            }) {

                //弹窗
                activity.hideLoadingDialog()
                // The dialog is only built once the image has downloaded, so a failed download
                // never shows an empty certificate.
                JDMainEvaluateCertificateDialog(activity, diplomaInfo).show()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_main_evaluate_commit_dialog_certificate)

        //抬头
        findViewById<TextView>(R.id.main_evaluate_title_view).text = diplomaInfo.diploma_title

        //描述
        findViewById<TextView>(R.id.main_evaluate_text_view).text = diplomaInfo.diploma_copy

        //证书
        val url = diplomaInfo.diploma_image_url
        findViewById<ImageView>(R.id.main_evaluate_image_view).loadImage(url, loadThumbnail = false)

        //保存
        findViewById<TextView>(R.id.main_evaluate_save_view).onClick {
            // Saves from the same URL that the image view above displays.
            GlideUtils.save(activity, url)
        }

    }

}
