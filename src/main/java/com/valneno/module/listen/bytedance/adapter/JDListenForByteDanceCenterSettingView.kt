/*
 * Binds the center settings row, where one tap area opens the call record screen and the other
 * opens the service settings dialog. Each tap then sends the same click event to two trackers.
 * Each event is tagged with a user kind code that is worked out inside the click lambda, so it
 * reflects the user at tap time rather than at bind time.
 */
package com.valneno.module.listen.bytedance.adapter

import android.content.Context
import android.view.View
import com.valneno.module.listen.bytedance.dialog.JDListenForByteDanceSettingDialog
import com.valneno.module.listen.bytedance.model.JDListenBaseItem
import com.valneno.module.listen.main.JDListenCallRecordActivity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdListenForByteDanceTypeCenterViewBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDListenForByteDanceCenterSettingView(view: View) : JDListenByteDanceBaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_listen_for_byte_dance_type_center_view

        /**
         * TYPE reuses the layout id, which matches the main adapter, where layout ids serve as
         * view types.
         */
        const val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: JDListenBaseItem) {
        super.convert(context, item)
        val binding =
            findBinding(JdListenForByteDanceTypeCenterViewBinding::class.java, itemView)
        binding.layoutCallRecord.onClick {
            context.show(JDListenCallRecordActivity::class.java)
            QSTrackerSensorsClick.trackButtonClick(
                it,
                "call_record"
            ) {
                // The ByteDance check runs first, so a user matching both checks is tagged zj; a
                // user matching neither sends an empty string.
                put(
                    "content",
                    if (JDUserHelper.get.isByteDanceUser()) {
                        "zj"
                    } else if (JDUserHelper.get.isAntUser()) {
                        "ant"
                    } else {
                        ""
                    }
                )
            }
            // The second tracker gets the same event name and content code, so the two reports
            // stay in step.
            QSTrackerClick.track(it, "call_record") {
                put(
                    "content",
                    if (JDUserHelper.get.isByteDanceUser()) {
                        "zj"
                    } else if (JDUserHelper.get.isAntUser()) {
                        "ant"
                    } else {
                        ""
                    }
                )
            }
        }

        binding.layoutCallSetting.onClick {
            // The dialog is shown first, so both tracking calls run only after show returns.
            JDListenForByteDanceSettingDialog(context).show()
            QSTrackerSensorsClick.trackButtonClick(
                it,
                "service_setup"
            ) {
                // The content code follows the same order as for the call record tap: ByteDance,
                // then Ant, else empty.
                put(
                    "content",
                    if (JDUserHelper.get.isByteDanceUser()) {
                        "zj"
                    } else if (JDUserHelper.get.isAntUser()) {
                        "ant"
                    } else {
                        ""
                    }
                )
            }
            QSTrackerClick.track(it, "service_setup") {
                put(
                    "content",
                    if (JDUserHelper.get.isByteDanceUser()) {
                        "zj"
                    } else if (JDUserHelper.get.isAntUser()) {
                        "ant"
                    } else {
                        ""
                    }
                )
            }
        }
    }
}
