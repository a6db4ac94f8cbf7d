/*
 * Sends button-click tracking events through JDTrackButtonClick.track, with each method forwarding
 * the screen tracker and adding its properties inside the trailing lambda. The first five methods
 * pass the caller's element content and attach one property. The city method fixes the element
 * content and attaches three. The class holds no state, so its methods may be called in any order.
 */
package com.valneno.module.consult.center.consultants

import com.valneno.smileback.common.track.JDTrackButtonClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDConsultFindTrackHelper {
    fun trackButtonClickWithIndexByTracker(tracker: ScreenAutoTracker, elementContent: String, index: Int) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            // The index is sent as its decimal string, so 2 becomes "2".
            put("index", index.toString())
        }
    }

    fun trackButtonClickWithNameByTracker(tracker: ScreenAutoTracker, elementContent: String, content: String? = null) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            // A null or blank value leaves the key out of the event entirely, and the id, content
            // and confines methods below use the same check.
            if (!content.isNullOrBlank()) {
                put("name", content)
            }
        }
    }

    fun trackButtonClickWithIdByTracker(tracker: ScreenAutoTracker, elementContent: String, content: String? = null) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            if (!content.isNullOrBlank()) {
                put("expert_id", content)
            }
        }
    }

    fun trackButtonClickWithContentByTracker(tracker: ScreenAutoTracker, elementContent: String, content: String? = null) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            if (!content.isNullOrBlank()) {
                put("content", content)
            }
        }
    }

    fun trackButtonClickWithConfinesByTracker(tracker: ScreenAutoTracker, elementContent: String, confines: String? = null) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            if (!confines.isNullOrBlank()) {
                put("confines", confines)
            }
        }
    }

    fun trackButtonClickWithCityByTracker(tracker: ScreenAutoTracker, cityA: String?, cityB: String?, cityC: String?) {
        JDTrackButtonClick.track(
            tracker,
            "select-city"
        ) {
            // Unlike the optional properties above, all three city keys are put with no blank
            // check, whatever their values.
            put("city_a", cityA)
            put("city_b", cityB)
            put("city_c", cityC)
        }
    }
}
