/*
 * Shows a consultant-match card: setData stores the card, fills the title and subtitle and
 * switches between the matched and unmatched layouts, then fills the expert list twice. It first
 * fills the list straight from the card's consultants, then again with the result of an
 * asynchronous status query through its own JDHomeConsultVM. The two click handlers read the
 * stored card at click time, so they use whatever card was set last. Each handler sends an ops
 * click event and a sensors button event before navigating to its push URL.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.home.main.JDHomeConsultVM
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeMainConsultMatchViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.extension.taskUi
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultCardMatchView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = JdHomeMainConsultMatchViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Each view owns its own view model, used only for the expert status query in setData.
     */
    private val vm = JDHomeConsultVM()

    private var card: JDHomeConsultData.Card? = null

    init {
        setPadding(0, 0, 0, dp2px(12))
        binding.rvMatchExperts.match = true
        binding.layoutAllMatch.onClick {
            QSTrackerClick.trackAppOpsClick(
                it,
                "ops_1017",
                card?.pushUrl,
                "consult",
                0,
            )
            QSTrackerSensorsClick.trackButtonClick(it, "matchconsultant_all")
            // Reads card at click time, so a click before setData passes a null URL.
            it.navigation(card?.pushUrl)
        }
        binding.btnRematch.onClick {
            QSTrackerClick.trackAppOpsClick(
                it,
                "ops_1017",
                card?.button?.pushUrl,
                "consult",
                0,
            )
            QSTrackerSensorsClick.trackButtonClick(it, "rematch")
            it.navigation(card?.button?.pushUrl)
        }
    }

    fun setData(card: JDHomeConsultData.Card?) {
        this.card = card
        binding.tvMatchTitle.text = card?.title
        // The id alone picks the layout: id 1 shows the "all matches" row, and any other id, or a
        // null card, shows the subtitle and its divider instead.
        val isMatch = card?.id == 1
        if (isMatch) {
            binding.layoutAllMatch.visibility = View.VISIBLE
            binding.tvNoMatchDesc.text = null
            binding.tvNoMatchDesc.visibility = View.GONE
            binding.tvNoMatchDescDivider.visibility = View.GONE
        } else {
            binding.layoutAllMatch.visibility = View.GONE
            binding.tvNoMatchDesc.text = card?.subTitle
            binding.tvNoMatchDesc.visibility = View.VISIBLE
            binding.tvNoMatchDescDivider.visibility = View.VISIBLE
        }
        binding.rvMatchExperts.setData(card?.consultants, true, isMatch)
        binding.btnRematchText.text = card?.button?.buttonText
        // Hidden for both a null and an empty URL, so the button only appears when there is
        // somewhere to navigate to.
        binding.btnRematch.visibility = if (card?.button?.pushUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        card?.consultants?.let {
            vm.queryExpertsStatus(it).taskUi {
                onSuccess {
                    // Drops a stale result: if the view has been detached, or setData has since
                    // received a different card, this response no longer belongs to what is shown.
                    if (!isAttachedToWindow || card != this@JDHomeConsultCardMatchView.card) return@onSuccess
                    // Recomputed from the captured card; the guard above has already confirmed it
                    // is still the current one.
                    binding.rvMatchExperts.setData(it, false, card?.id == 1)
                }
                onFail {
                    // Failures only show a toast; the list keeps the data from the first setData
                    // call.
                    showToast(it.message)
                }
            }
        }
    }

}
