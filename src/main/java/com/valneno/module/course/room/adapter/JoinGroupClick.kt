/*
 * Handles the join-group control on a course card. It copies the popup info into a PlanPopBean,
 * has the adapter show that bean as a QR dialog, and then records the click. Unlike the other card
 * handlers here, it does no navigation and no row refresh.
 */
package com.valneno.module.course.room.adapter

import android.view.View
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.module.course.room.model.JDClassPopupInfo
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.tracker.track.QSTrackerClick

internal class JoinGroupClick(private val popupInfo: JDClassPopupInfo, private val adapter: JDCourseClassRoomNormalAdapter, private val activity: JDCourseClassRoomActivity, private val item: JDClassCourseItemBean) : (View) -> Unit {

    override fun invoke(view: View) {
        // qrcode_url feeds qr_code_image and bottom_description feeds qr_code_intro. The button
        // text is fixed here and is not taken from popupInfo.
        val bean = PlanPopBean()
        bean.button_str = "保存二维码并打开微信"
        bean.title = popupInfo.title
        bean.subtitle = popupInfo.subtitle
        bean.qr_code_image = popupInfo.qrcode_url
        bean.qr_code_intro = popupInfo.bottom_description
        adapter.showQrDialog(bean)
        JDTrackButtonClick.track(activity, "普通课卡片", JoinGroupContentIdTrack(item))
        val track = JDTrack(activity)
        track.put("\$element_content", "加入学习群")
        track.track("CardClick")
        QSTrackerClick(view,"加入学习群").track("join_group")
    }
}
