/*
 * Shows a notice that cannot be cancelled, saying a wish was already chosen and quoting the chosen
 * title when one is given. The dialog inflates its layout in onCreate and sets itself as the click
 * listener on the confirm area and the close icon, and a click on either one only dismisses it.
 * Every click is also reported to the Sensors analytics helper.
 */
package com.valneno.smileback.schedule.view

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.R
import com.valneno.smileback.base.BaseDialog
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDScheduleQuestionTipsDialog(
    private val activity: Activity,
    private val title: String?,
    form: String
) : BaseDialog(activity), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_schedule_dialog_repeat_tips)
        setCancelable(false)
        findViewById<QMUIConstraintLayout>(R.id.layoutTipsSure).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imgTipsClose).setOnClickListener(this)
        // A null or empty title falls back to the generic message, which names no wish.
        findViewById<AppCompatTextView>(R.id.textTips).text =
            if (TextUtils.isEmpty(title)) {
                "啊哦,之前已选择过心愿了，暂不支持其他选择，先去日程看看吧"
            } else {
                "啊哦，之前已选择了【$title】心愿，暂不支持其他选择，先去日程看看吧"
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutTipsSure -> {
                dismiss()
            }

            R.id.imgTipsClose -> {
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
