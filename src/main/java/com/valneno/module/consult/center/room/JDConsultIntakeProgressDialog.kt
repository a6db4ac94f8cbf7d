/*
 * Builds a centered dialog that lists intake steps from a room notification, adding one row per
 * entry of its notify list, each row styled by that entry's status. All setup runs once in the
 * constructor: rows are appended to the progress layout in list order, then the button and close
 * icon are bound. The confirm callback gets the button view, this dialog and the same info object.
 * The dialog does not dismiss itself on confirm, so closing it afterwards is up to the caller.
 */
package com.valneno.module.consult.center.room

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.isVisible

import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.smileback.databinding.DialogConsultRoomIntakeProgressBinding
import com.valneno.smileback.databinding.ItemConsultRoomIntakeProgressBinding
import com.open.qskit.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import kotlin.math.max

@SuppressLint("SetTextI18n")
class JDConsultIntakeProgressDialog(
    context: Context,
    val info: JDRoomNotifyInfo,
    val onConfirm: (viewConfirm: View, dialog:Dialog, roomNotifyInfo: JDRoomNotifyInfo) -> Unit
) : QMUIBaseDialog(context, R.style.QMUI_Dialog) {
    private val binding: DialogConsultRoomIntakeProgressBinding = DialogConsultRoomIntakeProgressBinding.inflate(LayoutInflater.from(context))

    init {
        // The width is the screen width minus 80dp, but never less than 300dp. On a 360dp-wide
        // screen, 280dp loses to 300dp; on a 400dp screen the width is 320dp.
        addContentView(
            binding.root,
            ViewGroup.LayoutParams(
                max(QMUIDisplayHelper.getScreenWidth(context) - 80.dp2px(), 300.dp2px()), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // A null notify list adds no rows and leaves the progress layout empty.
        info.notify?.forEachIndexed { index, notify ->
            val num = index + 1
            val itemBinding = ItemConsultRoomIntakeProgressBinding.inflate(LayoutInflater.from(context))
            when (notify.status) {
                // Status 1 shows the number badge with its own gradient and text colors. Each
                // setSkin call passes the same value twice, so both skin variants look the same.
                1 -> {
                    itemBinding.titleBox.setSkinBackgroundGradient(
                        "#FF000000_#00000000",
                        "#FF000000_#00000000",
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )

                    itemBinding.ivComplete.isVisible = false
                    itemBinding.stepNum.isVisible = true
                    itemBinding.stepNum.text = "$num"
                    itemBinding.stepNum.setSkinTextColor(0xFF19191A, 0xFF19191A)
                    itemBinding.title.setSkinTextColor(0xFFFFFFFF, 0xFFFFFFFF)
                }

                // Status 2 hides the number and shows the completion icon instead, so no step text
                // is set here.
                2 -> {
                    itemBinding.titleBox.setSkinBackgroundGradient(
                        "#FFB3C9DB_#00B3C9DB",
                        "#FFB3C9DB_#00B3C9DB",
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )

                    itemBinding.ivComplete.isVisible = true
                    itemBinding.stepNum.isVisible = false
                    itemBinding.title.setSkinTextColor(0xFF000000, 0xFF000000)
                }

                else -> {
                    // Any other status, including values not listed, lands here and shows the
                    // number, with the same color on the badge and the title.
                    itemBinding.titleBox.setSkinBackgroundGradient(
                        "#4CB3C9DB_#00B3C9DB",
                        "#4CB3C9DB_#00B3C9DB",
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    itemBinding.ivComplete.isVisible = false
                    itemBinding.stepNum.isVisible = true
                    itemBinding.stepNum.text = "$num"
                    itemBinding.stepNum.setSkinTextColor(0xFFB0B0B3, 0xFFB0B0B3)
                    itemBinding.title.setSkinTextColor(0xFFB0B0B3, 0xFFB0B0B3)
                }
            }
            itemBinding.title.text = notify.title
            itemBinding.desc.text = notify.desc
            itemBinding.desc.isVisible = notify.desc.isNullOrEmpty().not()
            // Connector lines are hidden above the first row and below the last, so a list with
            // one entry shows neither.
            itemBinding.dashLineTop.isVisible = index != 0
            itemBinding.dashLineBottom.isVisible = index != info.notify.size - 1

            binding.layoutProgress.addView(itemBinding.root, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }

        binding.button.text = info.buttonText
        // The close icon appears only when type is 3; for any other type no close icon is shown.
        binding.close.isVisible = info.type == 3
        binding.button.onClick { onConfirm(it, this@JDConsultIntakeProgressDialog, info) }
        binding.close.onClick { dismiss() }
    }


}
