/*
 * Shows an adviser dialog filled from JDCourseCollegePageData.AdviserDialog. The constructor sets
 * the layout, fills in the title, subtitle and remind text, and loads the image through
 * JDNetwork.getImageURL. The image opens a link only when data.link is set, and the close button
 * dismisses the dialog.
 */
package com.valneno.smileback.course.college.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valneno.smileback.R
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.course.college.model.JDCourseCollegePageData
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 大咖顾问
 */
class JDCourseCollegeAdviserDialog(context: Context, data: JDCourseCollegePageData.AdviserDialog) : BaseDialog(context) {

    init {
        setContentView(R.layout.jd_course_college_dialog_adviser)
        (findViewById<View>(R.id.course_title_view) as TextView).text = data.title
        (findViewById<View>(R.id.course_subtitle_view) as TextView).text = data.subTitle
        (findViewById<View>(R.id.course_text_view) as TextView).text = data.remind
        val view = findViewById<View>(R.id.course_image_view) as ImageView
        view.loadImage(JDNetwork.getImageURL(data.image))
        // With a null or empty link no click handler is attached, so tapping the image does
        // nothing.
        if (!data.link.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.course_image_view).onClick {
                // 跳转链接
                QSRouters.build(context).navigation(data.link)
            }
        }
        findViewById<View>(R.id.imgClose).setOnClickListener {
            dismiss()
            // The close click is reported to the Sensors auto-track helper by hand, after
            // dismiss().
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
