/*
 * Shows a card's title in a horizontally centered row with bottom padding and makes the whole row
 * tappable. Each setData call sets the text and the tap action. A tap records two click events
 * under the "guide_card" key, with status 3 on the second one, and then opens the card's pushUrl.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultIntakePlanEmptyViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultCardIntakePlanEmptyView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {

    private val binding = JdHomeConsultIntakePlanEmptyViewBinding.inflate(LayoutInflater.from(context), this)


    init {

        orientation = HORIZONTAL

        gravity = Gravity.CENTER

        setPadding(0,0,0,20.dp2px())
    }


    fun setData(card: JDHomeConsultData.Card?) {

        binding.tvPlanText.text = card?.title
        // The listener captures the card passed to this call, so a tap navigates with that card's
        // pushUrl. A null card passes a null link to navigation.
        onClick{

            QSTrackerClick.track(it, "guide_card")
            QSTrackerSensorsClick.trackButtonClick(it, "guide_card"){

                put("status",3)
            }
            this@JDHomeConsultCardIntakePlanEmptyView.navigation(card?.pushUrl)
        }
    }

}
