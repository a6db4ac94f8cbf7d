/*
 * Summarises a rescheduled intake assessment before the caller commits it. The init block fills
 * numbered lines from the chosen interval and the intake info. The second line shows only when the
 * interval has no consultant id, and the third only when the intake type isn't 1. Back notifies
 * the caller and closes the dialog. Confirm only notifies and passes the dialog in, so the caller
 * decides when to dismiss it.
 */
package com.valneno.module.consult.appointment.change_time

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible

import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.DialogAssessChangeTimeInfoConfirmBinding
import com.open.qskit.extension.onClick

class JDAssessChangeTimeInfoConfirmDialog(
    context: Context,
    intakeVo: RoomIntakeAssessModifyInfo,
    selectInterval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval,
    onBack: (View) -> Unit,
    onConfirm: (View, JDAssessChangeTimeInfoConfirmDialog) -> Unit,
) : JDCenterBaseDialog(context) {

    private val binding = DialogAssessChangeTimeInfoConfirmBinding.inflate(layoutInflater)

    init {
        hideClose()

        addContentView(binding.root)

        // line 1: new assessment date and start time, highlighted after the label
        val highlightColor = Color.parseColor("#FF171D33")
        val timeText = SpannableStringBuilder("访谈评估时间改为：")
            .append("${selectInterval.today?.year}年")
            .append("${selectInterval.today?.month}月")
            .append("${selectInterval.today?.day}日")
            .append("\n")
            .append("${selectInterval.startFormat}")
        // Index 9 is the length of the leading label, so bold and colour cover only the date and
        // start time after it.
        timeText.setSpan(StyleSpan(Typeface.BOLD), 9, timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        timeText.setSpan(ForegroundColorSpan(highlightColor), 9, timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.timeYMD.text = timeText

        // line 2: shown only when no consultant is assigned yet
        val showLine2 = selectInterval.cmId.isNullOrEmpty()
        binding.line2.isVisible = showLine2
        val cmTipText = SpannableStringBuilder("系统将根据已选时间为你重新匹配评估顾问")
        // Index 11 skips the opening words, so only the closing phrase about re-matching a
        // consultant is highlighted.
        cmTipText.setSpan(StyleSpan(Typeface.BOLD), 11, cmTipText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        cmTipText.setSpan(ForegroundColorSpan(highlightColor), 11, cmTipText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.newCmTip.text = cmTipText

        // line 3: change fee, hidden for type 1
        val showLine3 = intakeVo.type != 1
        binding.line3.isVisible = showLine3
        if (showLine3) {
            binding.line3.text = (if (showLine2) "3" else "2") + ". 本次将收取${FormatUtil.formatPrice(intakeVo.price)}元改约费用"
        }


        // 返回上一步
        binding.btnTitleTextDialogLeft.onClick {
            onBack(it)
            dismiss()
        }

        // 确认更改
        binding.btnTitleTextDialogRight.onClick {
            onConfirm(it, this@JDAssessChangeTimeInfoConfirmDialog)
        }
    }
}
