/*
 * Shows an info dialog about listening, sized to the screen width minus 48dp, with a close icon
 * and two buttons. Each button closes the dialog, records a click under its own name and opens a
 * route. The optional ScreenAutoTracker adds a second tracking call. It is only used if it was set
 * through setScreenAutoTracker() before the click.
 */
package com.valneno.smileback.user.listen.main.hotLine.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.valneno.smileback.R
import com.valneno.smileback.common.view.IconView
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.JDListenConfig
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import androidx.appcompat.widget.AppCompatTextView

class JDListenListInfoDialog(context: Context) : QMUIBaseDialog(context, R.style.CommonDialog) {

    private var mScreenAutoTracker: ScreenAutoTracker? = null

    init {
        setContentView(R.layout.dialog_listen_list_info)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        findViewById<QMUILinearLayout>(R.id.layoutContent)!!.also {
            it.layoutParams.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 48)
        }
        findViewById<IconView>(R.id.listen_list_info_close)!!.onClick {
            dismiss()
        }
        findViewById<QMUIRoundButton>(R.id.listen_list_info_consult)!!.onClick {
            dismiss()
            QSTrackerClick(it).track("counseling")
            // Inside let, it is the tracker. At the navigation call below, it is again the clicked
            // view, whose context starts the route.
            mScreenAutoTracker?.let {
                MineTrackHelper.track(it).track("counseling")
            }
            QSRouters.build(it.context).navigation("/consultation?tabIndex=1")
        }
        findViewById<QMUIRoundButton>(R.id.listen_list_info_counselor)!!.onClick {
            dismiss()
            QSTrackerClick(it).track("psychiatrist")
            mScreenAutoTracker?.let {
                MineTrackHelper.track(it).track("psychiatrist")
            }
            QSRouters.build(it.context).navigation("/psychiatrists")
        }
        // The text is built once, during construction. A later change to JDListenConfig's count
        // does not update a dialog that is already open.
        findViewById<AppCompatTextView>(R.id.listen_list_info_1_content)!!.also {
            it.text = formatShowInfo1()
        }
    }

    /**
     * Returns the dialog so the setter can be chained after construction. Without it, only
     * QSTrackerClick records the button clicks.
     */
    fun setScreenAutoTracker(it: ScreenAutoTracker): JDListenListInfoDialog {
        mScreenAutoTracker = it
        return this
    }

    private fun formatShowInfo1(): String {
        val config = JDListenConfig.getInstance()
        val count = config.totalListenCount()
        // The same totalListenCount() value is passed twice to fill the two format arguments of
        // the string resource.
        return context.getString(R.string.listen_list_info_1_content2, count, count)
    }
}
