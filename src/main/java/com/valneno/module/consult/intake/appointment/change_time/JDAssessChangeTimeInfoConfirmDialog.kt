/*
 * Shows a second confirmation after the assessment time has been changed. It lists the new date
 * and start time, the counselor gender, and, when needed, a notice that an advisor will be matched
 * again. Each line is a SpannableStringBuilder in which the text after a fixed label is bolded and
 * colored by character offset. Back runs onBack and then dismisses. Confirm only runs onConfirm
 * and passes the dialog along, so the callback decides when to close it.
 */
package com.valneno.module.consult.intake.appointment.change_time

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.smileback.databinding.DialogAssessChangeTimeInfoConfirmBinding
import com.open.qskit.extension.onClick

/**
 * 修改时间
 *
 * （一面）修改成功二次确认弹框
 */
class JDAssessChangeTimeInfoConfirmDialog(
    context: Context,
    gender: Int?,
    intakeVo: RoomIntakeAssessModifyInfo,
    selectInterval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval,
    onBack: (View) -> Unit,
    onConfirm: (View, JDAssessChangeTimeInfoConfirmDialog) -> Unit,
) : JDCenterBaseDialog(context) {

    /**
     * Inflated with the dialog's own layoutInflater when the dialog is constructed. The root is
     * attached in init.
     */
    private val binding = DialogAssessChangeTimeInfoConfirmBinding
        .inflate(layoutInflater)

    init {
        hideClose()

        addContentView(binding.root)

        // apply makes this the parsed color int, which ForegroundColorSpan uses below.
        Color.parseColor("#FF171D33").apply {

            // Offset 9 is the length of the label 访谈评估时间改为：, so the bold style and color cover
            // only the date and time. When beforeDown is true, 凌晨 and a space come before
            // startFormat.
            SpannableStringBuilder(
                "访谈评估时间改为：${selectInterval.today?.year}年" +
                        "${selectInterval.today?.month}月" +
                        "${selectInterval.today?.day}日\n" +
                        "${if (selectInterval.beforeDown == true) "凌晨 " else ""}" +
                        "${selectInterval.startFormat}"
            ).also { span ->

                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    9, span.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                span.setSpan(
                    ForegroundColorSpan(this),
                    9, span.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }.let {

                binding.timeYMD.text = it

            }

        }

        // The label 咨询师性别： has 6 characters, so only the value is styled. A gender of 1 becomes 男,
        // 2 becomes 女, and anything else, including null and 3, becomes 不限.
        Color.parseColor("#FF171D33").apply {

            (when (gender) {
                1 -> "男"
                2 -> "女"
                else -> "不限"
            }).let {

                "咨询师性别：$it"
            }.let {

                SpannableStringBuilder(it)

            }.also { span ->

                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    6, span.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                span.setSpan(
                    ForegroundColorSpan(this),
                    6, span.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }.let {

                binding.newGenderTip.text = it

            }

        }

        Color.parseColor("#FF171D33").apply {

            // line3 is shown when there is no cmId, or when gender is not 3 and differs from
            // cmGender. For example, gender 1 with cmGender 2 shows it, and gender 3 with a
            // non-empty cmId hides it. A null gender shows it unless cmGender is also null.
            if (
                selectInterval.cmId.isNullOrEmpty()
                || (gender != 3 && gender != selectInterval.cmGender)
            ) {

                binding.line3.visibility = View.VISIBLE

                // Offset 11 skips 系统将根据已选时间为你, so only 重新匹配评估顾问 is emphasized.
                SpannableStringBuilder(
                    "系统将根据已选时间为你重新匹配评估顾问"
                ).also { span ->

                    span.setSpan(
                        StyleSpan(Typeface.BOLD),
                        11,
                        span.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    span.setSpan(
                        ForegroundColorSpan(this),
                        11,
                        span.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }.let {

                    binding.newCmTip.text = it

                }

            } else {

                // newCmTip keeps its layout text in this case, because it is hidden together with
                // line3.
                binding.line3.visibility = View.GONE

            }

        }

        binding.btnTitleTextDialogLeft.onClick {

            onBack.invoke(it)

            // onBack runs while the dialog is still showing, and the dialog is dismissed only
            // afterwards.
            dismiss()

        }

        binding.btnTitleTextDialogRight.onClick {

            // There is no dismiss here. The callback receives the dialog so it can close the
            // dialog itself.
            onConfirm.invoke(it, this@JDAssessChangeTimeInfoConfirmDialog)

        }

    }

}
