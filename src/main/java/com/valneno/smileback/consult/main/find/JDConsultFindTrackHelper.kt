package com.valneno.smileback.consult.main.find

import com.valneno.smileback.common.track.JDTrackButtonClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * Every method sends one button-click event through JDTrackButtonClick with the given element
 * content, plus at most one extra property (city selection adds three).
 */
class JDConsultFindTrackHelper {

    /**
     * 按钮点击(index)
     * @param tracker ScreenAutoTracker
     * @param elementContent String
     * @param index Int
     */
    fun trackButtonClickWithIndexByTracker(
        tracker: ScreenAutoTracker,
        elementContent: String,
        index: Int
    ) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            // The index is sent as text, so 3 goes out as "3".
            put("index", index.toString())
        }
    }

    /**
     * 按钮点击(name)
     * @param tracker ScreenAutoTracker
     * @param elementContent String
     * @param content String?
     */
    fun trackButtonClickWithNameByTracker(
        tracker: ScreenAutoTracker,
        elementContent: String,
        content: String? = null
    ) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            // Null or blank names are left out of the event entirely rather than sent as empty
            // values; the expert_id, content and confines methods below follow the same rule.
            if (content.isNullOrBlank().not()) {
                put("name", content)
            }
        }
    }

    /**
     * 按钮点击(expert_id)
     * @param tracker ScreenAutoTracker
     * @param elementContent String
     * @param content String?
     */
    fun trackButtonClickWithIdByTracker(
        tracker: ScreenAutoTracker,
        elementContent: String,
        content: String? = null
    ) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            if (content.isNullOrBlank().not()) {
                put("expert_id", content)
            }
        }
    }

    /**
     * 按钮点击(content)
     * @param tracker ScreenAutoTracker
     * @param elementContent String
     * @param content String?
     */
    fun trackButtonClickWithContentByTracker(
        tracker: ScreenAutoTracker,
        elementContent: String,
        content: String? = null
    ) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            if (content.isNullOrBlank().not()) {
                put("content", content)
            }
        }
    }

    /**
     * 按钮点击(confines)
     * @param tracker ScreenAutoTracker
     * @param elementContent String
     * @param confines String?
     */
    fun trackButtonClickWithConfinesByTracker(
        tracker: ScreenAutoTracker,
        elementContent: String,
        confines: String? = null
    ) {
        JDTrackButtonClick.track(
            tracker,
            elementContent
        ) {
            if (confines.isNullOrBlank().not()) {
                put("confines", confines)
            }
        }
    }

    /**
     * 选择城市
     * @param tracker ScreenAutoTracker
     * @param cityA String?
     * @param cityB String?
     * @param cityC String?
     */
    fun trackButtonClickWithCityByTracker(
        tracker: ScreenAutoTracker,
        cityA: String?,
        cityB: String?,
        cityC: String?
    ) {
        // The element content is fixed here, and the three city values are put without a blank
        // check, so nulls reach put as they are.
        JDTrackButtonClick.track(
            tracker,
            "select-city"
        ) {
            put("city_a", cityA)
            put("city_b", cityB)
            put("city_c", cityC)
        }
    }
}
