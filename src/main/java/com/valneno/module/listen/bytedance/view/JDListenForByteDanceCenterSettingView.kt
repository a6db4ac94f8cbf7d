/*
 * Settings row in the "My" list with two entries, call records and service setup. Each click first
 * opens its target and then sends the same event name to both trackers, with the user's company
 * identity as content.
 */
package com.valneno.module.listen.bytedance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.listen.bytedance.dialog.JDListenForByteDanceSettingDialog
import com.valneno.module.listen.main.JDListenCallRecordActivity
import com.valneno.smileback.databinding.JdListenForByteDanceTypeCenterViewBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * “我的”列表中设置栏
 */
class JDListenForByteDanceCenterSettingView(context: Context, attributeSet: AttributeSet? = null) : QSSkinLinearLayout(context, attributeSet) {
    private val binding = JdListenForByteDanceTypeCenterViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        /* 通话记录 */
        binding.layoutCallRecord.onClick {
            context.show(JDListenCallRecordActivity::class.java)
            QSTrackerSensorsClick.trackButtonClick(it, "call_record") {
                // The content value is read at click time, so it reflects whichever user is logged
                // in at that moment.
                put("content", JDUserHelper.get.companyIdentity())
            }
            QSTrackerClick.track(it, "call_record") {
                put("content", JDUserHelper.get.companyIdentity())
            }
        }

        /* 服务设置 */
        binding.layoutCallSetting.onClick {
            // A new dialog is built on every click, so no dialog state carries over between opens.
            JDListenForByteDanceSettingDialog(context).show()
            QSTrackerSensorsClick.trackButtonClick(it, "service_setup") {
                put("content", JDUserHelper.get.companyIdentity())
            }
            QSTrackerClick.track(it, "service_setup") {
                put("content", JDUserHelper.get.companyIdentity())
            }
        }
    }
}
