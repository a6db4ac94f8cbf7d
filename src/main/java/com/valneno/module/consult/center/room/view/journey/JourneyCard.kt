/*
 * Shows a journey as a single `JourneyPageView` inside a vertical layout, or hides itself when the
 * journey has no maps. `setJourney` works out how many steps fit on one map and passes the name,
 * the maps and that limit to the page view. The page view is added only once and is rebound on
 * later calls. `trackHelper` is forwarded to the page view whenever it is set.
 */
package com.valneno.module.consult.center.room.view.journey

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JourneyCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : QMUILinearLayout(context, attributeSet) {

    /**
     * Created on first access, by either the `trackHelper` setter or `setJourney`, and then reused
     * for every later journey.
     */
    private val pageView by lazy { JourneyPageView(context) }

    private var journey: JDConsultRoomData.HeartRoomVo.JourneyInfoVo? = null

    var trackHelper: JDConsultTrackHelper? = null
        set(value) {
            field = value
            pageView.trackHelper = field
        }

    private var journeyOneMapMaxStepNum: Int

    init {
        orientation = LinearLayout.VERTICAL

        // The default of 4 applies until `setJourney` supplies a value.
        journeyOneMapMaxStepNum = 4
    }

    fun setJourney(journey: JDConsultRoomData.HeartRoomVo.JourneyInfoVo) {
        this.journey = journey
        // A null server value falls back to 4 steps per map.
        journeyOneMapMaxStepNum = journey.journeyOneMapMaxStepNum ?: 4
        if (journey.journeyMaps.isNullOrEmpty()) {
            // The page view is not rebound here, so it keeps the previous journey's content while
            // hidden.
            isVisible = false
        } else {
            isVisible = true
            pageView.setJourney(journey.journeyName, journey.journeyMaps, journeyOneMapMaxStepNum)

            // The parent is null only before the first add; `removeAllViews` first clears any
            // other children, so the page view is the sole child.
            if (pageView.parent == null) {
                removeAllViews()
                addView(pageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
