/*
 * Shows a titled list of a card's consultants and then refreshes their status asynchronously.
 * setData stores the card and fills the list at once from the card's consultants. It then asks
 * this view's own JDHomeConsultVM for their status and, on success, refills the list with the
 * returned data. The stored card is read both by the detail-row click, which opens its pushUrl,
 * and by the success check.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.module.home.main.JDHomeConsultVM
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultIntakePlanExpertsViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.extension.taskUi
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultCardIntakePlanExpertsView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {

    private var card: JDHomeConsultData.Card? = null
    private val binding = JdHomeConsultIntakePlanExpertsViewBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )
    private val vm = JDHomeConsultVM()


    init {

        orientation = VERTICAL

        setPadding(0, 0, 0, 12.dp2px())

        // This listener is registered once and reads the card field at tap time, so it follows
        // whichever card setData stored most recently.
        binding.layoutPlanDetail.onClick {

            QSTrackerClick.track(it, "intakeconsultant_all")
            QSTrackerSensorsClick.trackButtonClick(it, "intakeconsultant_all")
            it.navigation(card?.pushUrl)
        }
    }


    fun setData(card: JDHomeConsultData.Card?) {

        this.card = card
        binding.planTitle.text = card?.title
        binding.rvPlanExperts.setData(card?.consultants, true, false)
        // No status query runs when the card or its consultants list is null, so the list keeps
        // only the data set just above.
        card?.consultants?.let {

            vm.queryExpertsStatus(it).taskUi {

                onSuccess { data ->

                    // Ignore results that arrive after the view was detached or rebound to another card
                    if (isAttachedToWindow && card == this@JDHomeConsultCardIntakePlanExpertsView.card) {

                        binding.rvPlanExperts.setData(data, false, false)
                    }
                }
                // On failure the view only shows a toast with the error message, and the list
                // keeps the card's own consultant data.
                onFail { e ->

                    this@JDHomeConsultCardIntakePlanExpertsView.showToast(e.message)
                }
            }
        }


    }

}
