/*
 * Reports exposure events at most once for each combination of arguments until clear is called.
 * Both exposure methods share one key set, so a key built by one also blocks the other.
 */
package com.valneno.module.course.main.utils

import android.view.View
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseSensorExposure {


    /** 埋点去重  */
    private val exposure = LinkedHashSet<String>()

    /**
     * 清空数据
     */
    fun clear() {
        exposure.clear()
    }

    /**
     * 曝光埋点
     */
    fun exposure(view: View, name: String?, locationName: String? = null, locationNumber: String? = null) {
        // The parts are joined without a separator, so nulls appear as the text null. Name ab with
        // location c gives the same key as name a with location bc.
        val pk = "$name$locationName$locationNumber"
        if (exposure.contains(pk)) {
            return
        }
        exposure.add(pk)
        QSTrackerSensorsClick.track(view, "ServerAction") {
            put("content_title", name)
            put("location_name", locationName)
            put("location_number", locationNumber)
        }
    }


    fun exposure2(view: View, name: String?, content: String? = null, order: Int? = null) {
        // A null order becomes the text null in the key, which is a different key from the order
        // 0.
        val pk = "$name$content$order"
        if (exposure.contains(pk)) {
            return
        }
        exposure.add(pk)
        // A null name is tracked under an empty action name.
        QSTrackerSensorsClick.trackServerAction(view, name ?: "") {
            put("content", content)
            if (order != null) {
                put("order", order)
            }
        }
    }

}
