/*
 * Shows an intake-schedule card with a title and a button whose colors and label come from the
 * card. setData stores the card and applies the title, colors and text. The button click is
 * registered once in init and reads the stored card at tap time. It records two click events, may
 * post an anchor event on QSRxBus, and then navigates to the card's pushUrl.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultIntakeScheduleViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultCardIntakeScheduleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    private var card: JDHomeConsultData.Card? = null

    private val binding = JdHomeConsultIntakeScheduleViewBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    init {

        minimumHeight = 95.dp2px()

        binding.btnDoIntake.onClick {

            QSTrackerClick.track(it, "guidcard_nonintake")
            QSTrackerSensorsClick.trackButtonClick(it, "guidcard_nonintake")
            // Example: a pushUrl with path /consultation and query tabIndex=1 posts the event and
            // then navigates. With tabIndex=2, or with any other path, the click only navigates.
            val uri = Uri.parse(card?.pushUrl.orEmpty())
            // Link to the consultation tab: post an anchor event before navigating
            if (uri.path == "/consultation" && uri.getQueryParameter("tabIndex") == "1") {

                QSRxBus.post(
                    JDHomeConsultData.JDHomeConsultAnchorEvent(
                        3,
                        null
                    )
                )

            }
            it.navigation(this@JDHomeConsultCardIntakeScheduleView.card?.pushUrl)
        }
    }

    fun setData(card: JDHomeConsultData.Card?) {

        this.card = card

        binding.tvIntakeScheduleTitle.text = card?.title

        // parseColor yields a pair whose two values become the two skin-color arguments. When
        // titleChar or its parsed result is null, the title color is left as it was.
        card?.titleChar?.parseColor()?.let {

            binding.tvIntakeScheduleTitle.setSkinTextColor(it.first, it.second)
        }

        val btnDoIntakeTextColor = card?.buttonChar?.parseColor()
        val btnDoIntakeBackgroundColor = card?.buttonBackground?.parseColor()

        // Button colors are applied only as a set. If either the text or the background pair is
        // null, neither is changed and both keep their earlier colors.
        if (btnDoIntakeTextColor != null && btnDoIntakeBackgroundColor != null) {
            binding.btnDoIntakeText.setSkinTextColor(
                btnDoIntakeTextColor.first,
                btnDoIntakeTextColor.second
            )
            binding.btnDoIntake.setSkinBackgroundColor(
                btnDoIntakeBackgroundColor.first,
                btnDoIntakeBackgroundColor.second
            )
        }
        // The fixed label is used whenever the card or its buttonText is null.
        binding.btnDoIntakeText.text = card?.buttonText ?: "去查看"

    }
}
