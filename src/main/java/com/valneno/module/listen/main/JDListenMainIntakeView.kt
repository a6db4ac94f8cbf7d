/*
 * Card that inflates its layout into itself and links to the psychological assessment intake.
 * Tapping the detail view records a button click and opens the intake route, tagged with a
 * hotline_disabled utm medium. Each time the card is visible after a visibility change, it reports
 * an intake_card server action.
 */
package com.valneno.module.listen.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valneno.smileback.databinding.JdListenMainViewIntakeBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDListenMainIntakeView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: JdListenMainViewIntakeBinding = JdListenMainViewIntakeBinding
            .inflate(LayoutInflater.from(context), this, true)

    init {
        binding.detailView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "了解心理评估")
            QSRouters.build(it.context).navigation("/intake/v5?jdxl_utm_medium=hotline_disabled")
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The check uses this view's own visibility rather than the visibility argument. The
        // callback also fires when an ancestor changes, and in that case changedView is that
        // ancestor. So an ancestor change is still reported whenever the card itself is VISIBLE.
        if (this.visibility == View.VISIBLE) {
            QSTrackerSensorsClick.trackServerAction(this, "intake_card")
        }
    }
}
