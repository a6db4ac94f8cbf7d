/*
 * A horizontal row that shows a schedule card's title and, when tapped, logs two click events, may
 * post an anchor event for the consult screen, and then routes to the card's link. Each setData
 * call fills the text and replaces the click handler, so the row always acts on the latest card
 * passed in.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeMainConsultSimpleScheduleViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultCardSimpleScheduleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = JdHomeMainConsultSimpleScheduleViewBinding.inflate(LayoutInflater.from(context), this)

    init {

        orientation = HORIZONTAL

        setPadding(0, 0, 0, dp2px(20))
    }

    fun setData(card: JDHomeConsultData.Card?) {

        binding.tvMyScheduleTitle.text = card?.title

        onClick { it ->
            QSTrackerClick.track(it, "guide_card")
            QSTrackerSensorsClick.trackButtonClick(it, "guide_card") {

                put("status", 4)
            }
            val uri = Uri.parse(card?.pushUrl.orEmpty())
            // The anchor event is posted only when the link's path is exactly "/consultation" and
            // its tabIndex query is the string "1". A null pushUrl becomes an empty Uri, which
            // fails this check, so only navigation runs.
            if (uri.path == "/consultation") {
                if ("1" == uri.getQueryParameter("tabIndex")) {
                    QSRxBus.post(JDHomeConsultData.JDHomeConsultAnchorEvent(3, null))
                }
            }

            navigation(this, card?.pushUrl)
        }
    }
}
