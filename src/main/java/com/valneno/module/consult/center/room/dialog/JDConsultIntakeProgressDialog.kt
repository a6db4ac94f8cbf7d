/*
 * Shows a dialog that lists progress steps from a room notification. It inflates one row per entry
 * in info.notify and styles each row by that entry's status. Rows are added to
 * binding.layoutProgress in list order, and each row's index drives its step number and its dash
 * lines. The confirm button passes the view, the dialog and the same info to onConfirm, and it
 * does not dismiss the dialog itself. Only the close view dismisses it, and that view is shown
 * only when info.type is 3.
 */
package com.valneno.module.consult.center.room.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.smileback.databinding.DialogConsultRoomIntakeProgressBinding
import com.valneno.smileback.databinding.ItemConsultRoomIntakeProgressBinding
import com.open.qskit.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

import kotlin.math.max

/**
 * 咨询建档进度弹窗
 */
class JDConsultIntakeProgressDialog(
    context: Context,
    val info: JDRoomNotifyInfo,
    val onConfirm: (view: View, dialog: Dialog, info: JDRoomNotifyInfo) -> Unit,
) :
    QMUIBaseDialog(context, R.style.QMUI_Dialog) {

    /**
     * Inflated without a parent, so the root gets its size only from the layout params passed to
     * addContentView below.
     */
    private val binding = DialogConsultRoomIntakeProgressBinding.inflate(LayoutInflater.from(context))

    init {
        // Width is the screen width minus 80dp, but never below 300dp. On a 360dp screen, 360 - 80
        // = 280, so max picks 300dp; on a 411dp screen it is 331dp.
        addContentView(
            binding.root,
            ViewGroup.LayoutParams(max(QMUIDisplayHelper.getScreenWidth(context) - 80.dp2px(), 300.dp2px()), ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        // A null notify list adds no rows, leaving only the button and, for type 3, the close
        // view.
        info.notify?.forEachIndexed { index, bean ->
            val itemBinding = ItemConsultRoomIntakeProgressBinding.inflate(LayoutInflater.from(context))
            // Status 2 hides the step number and shows ivComplete. Status 1 and any other value
            // show the step number instead, and only status 1 uses a bold title with its own
            // gradient and colors.
            when (bean.status) {
                2 -> {
                    itemBinding.titleBox.setSkinBackgroundGradient(
                        "#4DB3C9DB_#00B3C9DB",
                        "#4DB3C9DB_#00B3C9DB",
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    itemBinding.ivComplete.visibility = View.VISIBLE
                    itemBinding.stepNum.visibility = View.GONE
                    itemBinding.title.typeface = Typeface.DEFAULT
                    itemBinding.title.setSkinTextColor(0XFF808080, 0XFF808080)
                    itemBinding.desc.setSkinTextColor(0XFF808080, 0XFF808080)
                }
                1 -> {
                    itemBinding.titleBox.setSkinBackgroundGradient(
                        "#FF83A0CB_#0083A0CB",
                        "#FF83A0CB_#0083A0CB",
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    itemBinding.ivComplete.visibility = View.GONE
                    itemBinding.stepNum.visibility = View.VISIBLE
                    // Step numbers count from 1, so the entry at index 2 shows "3".
                    itemBinding.stepNum.text = (index + 1).toString()
                    itemBinding.title.typeface = Typeface.DEFAULT_BOLD
                    itemBinding.stepNum.setSkinTextColor(0XFF83A0CB, 0XFF83A0CB)
                    itemBinding.title.setSkinTextColor(0XFFFFFFFF, 0XFFFFFFFF)
                    itemBinding.desc.setSkinTextColor(0XFF191919, 0XFF191919)
                }
                else -> {
                    itemBinding.titleBox.setSkinBackgroundGradient(
                        "#4DB3C9DB_#00B3C9DB",
                        "#4DB3C9DB_#00B3C9DB",
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    itemBinding.ivComplete.visibility = View.GONE
                    itemBinding.stepNum.visibility = View.VISIBLE
                    itemBinding.stepNum.text = (index + 1).toString()
                    itemBinding.title.typeface = Typeface.DEFAULT
                    itemBinding.stepNum.setSkinTextColor(0XFFB0B0B3, 0XFFB0B0B3)
                    itemBinding.title.setSkinTextColor(0XFFB0B0B3, 0XFFB0B0B3)
                    itemBinding.desc.setSkinTextColor(0XFF808080, 0XFF808080)
                }
            }

            itemBinding.title.text = bean.title
            itemBinding.desc.text = bean.desc
            // A null or empty desc hides the line instead of leaving an empty gap.
            itemBinding.desc.visibility = if (bean.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The first row has no top dash line and the last row has no bottom one, so a list
            // with a single entry shows neither.
            itemBinding.dashLineTop.visibility = if (index == 0) View.GONE else View.VISIBLE
            itemBinding.dashLineBottom.visibility = if (index == info.notify.size - 1) View.GONE else View.VISIBLE
            binding.layoutProgress.addView(itemBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        binding.button.text = info.buttonText
        binding.close.visibility = if (info.type == 3) View.VISIBLE else View.GONE
        binding.button.onClick {
            onConfirm.invoke(it, this@JDConsultIntakeProgressDialog, info)
        }
        binding.close.onClick {
            dismiss()
        }
    }

}
