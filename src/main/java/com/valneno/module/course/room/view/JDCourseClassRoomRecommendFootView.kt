/*
 * A footer that inflates its layout into itself and wires two buttons. One button navigates to the
 * /uni/classlist route, and the other starts JDCourseQATestActivity. Each click records the same
 * label through both JDTrackButtonClick and QSTrackerClick, using a separate event key for each
 * button.
 */
package com.valneno.module.course.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.test.JDCourseQATestActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDCourseClassRoomRecommendFootView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUILinearLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.jd_course_class_room_recommend_foot_view, this)
        // This view only works when hosted in a JDCourseClassRoomActivity; any other context,
        // including a wrapper, makes this cast throw during construction.
        val activity = context as JDCourseClassRoomActivity
        val plusTest = findViewById<QMUIRoundButton>(R.id.btFooterAll)
        plusTest.onClick {
            QSRouters.build(context).navigation("/uni/classlist")
            JDTrackButtonClick.track(activity, "全部课程列表")
            QSTrackerClick(activity, "全部课程列表").track("all_course_list")
        }
        val btFooterAgain = findViewById<QMUIRoundButton>(R.id.btFooterAgain)
        btFooterAgain.onClick {
            JDCourseQATestActivity.start(activity)
            JDTrackButtonClick.track(activity, "重新定制")
            QSTrackerClick(activity, "重新定制").track("again_custom")
        }
    }
}
