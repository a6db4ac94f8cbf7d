/*
 * Shows a bottom sheet listing the chosen time slots from the caller's mutable list, with a
 * counter title, per-row delete, a confirmed delete-all and a confirm button. Both delete paths
 * shrink that same list in place, mark the sheet changed, and refresh the title, button colors and
 * empty-state view through judgeBtnAndTitleStatus. When the sheet is dismissed after any deletion,
 * onChanged tells the caller to pick up the shorter list.
 */
package com.valneno.module.consult.appointment.platform.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData
import com.valneno.smileback.databinding.DialogPlatformCounselingRenewTimeBinding
import com.valneno.smileback.databinding.DialogPlatformCounselingRenewTimeItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDPlatformCounselingRenewTimeSheet(
    val mContext: Context,
    val data: MutableList<JDCounselingTimeData.IntervalTime>?,
    onChanged: () -> Unit,
    onConfirm: (View) -> Unit,
) : JDBaseBottomSheetDialog(mContext) {

    /**
     * Set by any deletion and never cleared; read only by the dismiss listener.
     */
    private var hasChanged = false
    private val binding = DialogPlatformCounselingRenewTimeBinding.inflate(layoutInflater).apply {
        addContentView(root, 0.9f)
        useContextSkinManager()

        btnConfirm.onClick {
            // A null or empty list makes confirm a no-op, so onConfirm only runs with at least one
            // slot.
            if (!data.isNullOrEmpty()) {
                dismiss()
                onConfirm.invoke(it)
            }
        }

        btnDeleteAll.onClick {
            if (!data.isNullOrEmpty()) {
                JDCenterDialogBuilder(mContext)
                    .setType(JDCenterDialogType.TITLE_TEXT)
                    .setTitle("确认删除全部已选时段？")
                    .setText(null)
                    .setShowClose(false)
                    .setCancelBtn("取消") {
                        it.dismiss()
                    }
                    .setConfirmBtn("确定") {
                        // Empties the caller's list itself, so the whole adapter is refreshed at
                        // once before the counter drops to 0.
                        data.clear()
                        rvItem.adapter?.notifyDataSetChanged()
                        hasChanged = true
                        layoutNoTime.isVisible = true
                        judgeBtnAndTitleStatus()
                        it.dismiss()
                    }.build()
                    .show()
            }
        }
    }

    init {
        // The adapter receives the same list reference, so row deletions also shrink data here;
        // its callback flags the change and refreshes the counter.
        binding.rvItem.adapter = Adapter(data) {
            hasChanged = true
            judgeBtnAndTitleStatus()
        }

        // Syncs the title and buttons with the starting list; for example, an empty list shows the
        // empty-state view and the disabled colors.
        judgeBtnAndTitleStatus()

        setOnDismissListener {
            if (hasChanged) {
                onChanged.invoke()
            }
        }
    }

    private fun judgeBtnAndTitleStatus() {
        // A null list counts as 0; three slots read as 已选 (3).
        binding.title.text = "已选 (${data?.size ?: 0})"
        setBtnStatus()
        binding.layoutNoTime.isVisible = data.isNullOrEmpty()
    }

    // Disabled colors when nothing is selected, enabled colors otherwise (light, dark)
    private fun setBtnStatus() {
        if (data.isNullOrEmpty()) {
            binding.btnDeleteAll.setSkinBorderColor(0x4d999999, 0x33999999)
            binding.btnDeleteAll.setSkinTextColor(0x4d999999, 0x66999999)
            binding.btnConfirm.setSkinBackgroundColor(0xffa2a5ad, 0x1a999999)
            binding.btnConfirm.setSkinTextColor(0xffc5c7cc, 0x66999999)
        } else {
            binding.btnDeleteAll.setSkinBorderColor(0x66171d33, 0x99f5b9be)
            binding.btnDeleteAll.setSkinTextColor(0xff171d33, 0xfff5b9be)
            binding.btnConfirm.setSkinBackgroundColor(0xff171d33, 0xfff5b9be)
            binding.btnConfirm.setSkinTextColor(0xfffafafa, 0xff191919)
        }
    }

    internal class Adapter(
        private val data: MutableList<JDCounselingTimeData.IntervalTime>?,
        private val onChanged: () -> Unit,
    ) : BaseSingleTypeAdapter<JDCounselingTimeData.IntervalTime,
            DialogPlatformCounselingRenewTimeItemBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformCounselingRenewTimeItemBinding
        ) {
            // Removes the tapped row from the shared list and notifies one removal; with three
            // slots, deleting one leaves the title at (2).
            bindClick(holder, binding.ivDelete) { view, data, position ->
                this.data?.removeAt(position)
                notifyItemRangeRemoved(position, 1)
                onChanged.invoke()
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformCounselingRenewTimeItemBinding,
            data: JDCounselingTimeData.IntervalTime,
            position: Int
        ) {
            // Month and day below 10 get a leading zero: month 3, day 15 renders as 03月15日
            // followed by start-end.
            binding.tvTime.text = "${if ((data.month ?: 0) <= 9) {
                "0"
            } else {
                ""
            }}${data.month}月${if ((data.day ?: 0) <= 9) {
                "0"
            } else {
                ""
            }}${data.day}日 ${data.startFormat}-${data.endFormat}"
        }

    }
}
