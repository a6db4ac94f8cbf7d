/*
 * Sends button-click events to the Sensors tracker and the general tracker, choosing the payload
 * by whether content or order is set. trackCommonModule can also report an operations click, and
 * trackSerVerAction reports a server action.
 */
package com.valneno.module.course.main.utils

import android.view.View
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * 唯一课-埋点相关
 *
 */
object JDCourseUniTrack {

    /**
     * 唯一课-点击页面上的按钮
     */
    fun trackButtonClick(view: View?, action: String, content: String? = null,order: Int? = -1, attr2: String? = null) {
        // The three branches never overlap, so when content is given and order is not -1, nothing
        // is tracked. attr2 (e.g. whether a live card was playing) goes only with the content.
        if (!content.isNullOrEmpty() && order == -1) {
            QSTrackerSensorsClick.trackButtonClick(view, action) {
                put("content", content)
                if (attr2 != null) put("attr2", attr2)
            }
            QSTrackerClick.track(view, action) {
                put("content", content)
                if (attr2 != null) put("attr2", attr2)
            }
        }

        // A null order is not -1, so it takes this branch. The Sensors payload then sends 0, while
        // the other tracker sends the text null.
        if (order != -1 && content.isNullOrEmpty()) {
            QSTrackerSensorsClick.trackButtonClick(view, action) {
                put("order", order ?: 0)
            }
            QSTrackerClick.track(view, action) {
                put("order", "$order")
            }
        }

        if (content.isNullOrEmpty() && order == -1) {
            // Only the Sensors tracker is called here, and it gets no payload.
            QSTrackerSensorsClick.trackButtonClick(view, action)
        }
    }

    /**
     * 通用属性埋点
     */
    fun trackCommonModule(
            view: View,
            action: String?= null,
            content: String? = null,
            opsId: String? = null,
            itemId: String? = null,
            itemType: String? = null,
            order: Int? = -1,
            opsOrder: Int? = 0
            ) {
        // These are the same branch rules as in trackButtonClick, but each one also needs a
        // non-empty action; with no action, none of the three fires.
        if (!action.isNullOrEmpty() && !content.isNullOrEmpty() && order == -1) {
            QSTrackerSensorsClick.trackButtonClick(view, action) {
                put("content", content)
            }
            QSTrackerClick.track(view, action) {
                put("content", content)
            }
        }

        if (!action.isNullOrEmpty() && order != -1 && content.isNullOrEmpty()) {
            QSTrackerSensorsClick.trackButtonClick(view, action) {
                put("order", order ?: 0)
            }
            QSTrackerClick.track(view, action) {
                put("order", "$order")
            }
        }

        if (!action.isNullOrEmpty() && content.isNullOrEmpty() && order == -1) {
            QSTrackerSensorsClick.trackButtonClick(view, action)
        }
        // This runs apart from the branches above, so it fires even when action is empty. itemType
        // falls back to course and opsOrder to 0 when they are null.
        if (!opsId.isNullOrEmpty()) {
            QSTrackerClick.trackAppOpsClick(view,opsId ?: "",itemId,itemType ?: "course",opsOrder ?: 0)
        }
    }


    /**
     * Unlike JDCourseSensorExposure, this reports every call, with no deduplication.
     */
    fun trackSerVerAction(view: View, sectionName: String){
        QSTrackerSensorsClick.trackServerAction(view,sectionName)
    }

}
