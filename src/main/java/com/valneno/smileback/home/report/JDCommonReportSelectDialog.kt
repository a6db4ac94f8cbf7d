/*
 * Shows a bottom sheet with a fixed list of report reasons, lets the user pick one, and posts it
 * together with the item's uniqueId and bizType. The inner adapter writes selectedIndex, which is
 * the only selection state and is shared with the dialog. Rows, the confirm button's style and the
 * submitted reason are all derived from it. Confirm first checks that a reason is selected, then
 * starts the request and dismisses at once.
 */
package com.valneno.smileback.home.report

import android.content.Context
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.JdCommonReportSelectDialogBinding
import com.valneno.smileback.databinding.JdCommonReportSelectItemViewBinding
import com.valneno.smileback.net.ApiS
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.GlobalScope

class JDCommonReportSelectDialog(context: Context, uniqueId: String, bizType: Int) : JDBaseBottomSheetDialog(context) {
    private val binding = JdCommonReportSelectDialogBinding.inflate(layoutInflater)
    private val dataList = mutableListOf("诈骗", "广告", "令人不适")
    private val adapter = JDCommonReportSelectAdapter()
    /**
     * -1 means nothing is selected; every reader range-checks this value against dataList.
     */
    private var selectedIndex = -1

    private fun submitReason(uniqueId: String, bizType: Int) {
        GlobalScope.execute {
            ApiS.post<Unit>(
                "/xapi/posts/api/detail/report",
                mapOf("uniqueId" to uniqueId, "bizType" to bizType, "reason" to getSelectedReportReason())
            ).data()
        }.observeForever {
            // Attaches a loading-state callback, then shows a success toast or the failure's
            // message.
            it.addCallback(UiLoadingStateCallback())
            it.onSuccess {
                showToast("提交成功")
            }
            it.onFail { e ->
                showToast(e.message)
            }
        }
    }

    /**
     * For example, a selectedIndex of 1 gives the second label, and -1 gives null.
     */
    private fun getSelectedReportReason(): String? {
        if (selectedIndex >= 0 && selectedIndex < dataList.size) {
            return dataList[selectedIndex]
        }
        return null

    }

    private fun updateBtSureStyle() {
        // Uses the same range check as getSelectedReportReason, so the button looks active exactly
        // when confirm would submit.
        if (selectedIndex >= 0 && selectedIndex < dataList.size) {
            binding.btSure.setSkinBackgroundColor(0xFF171D33.toLong(), 0xFFF5B9BE.toLong())
            binding.btSure.setSkinTextColor(0xFFFAFAFA.toLong(), 0xFF191919.toLong())
        } else {
            binding.btSure.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
            binding.btSure.setSkinTextColor(0x66FAFAFA, 0x66191919)
        }
    }

    init {
        addContentView(binding.root, 0.5f)
        useContextSkinManager()
        setAllowDrag(false)
        setOutSideCancelable(false)
        binding.rvReport.adapter = adapter
        adapter.submitList(dataList)
        binding.imgClose.onClick {
            dismiss()
        }
        binding.btCancel.onClick {
            dismiss()
        }
        // Runs once so the button starts in the unselected style before any tap.
        updateBtSureStyle()
        binding.btSure.onClick {
            // Every label is non-empty, so this check fails only when nothing is selected.
            if (getSelectedReportReason().isNullOrEmpty()) {
                showToast("请选择举报原因")
                return@onClick
            }
            submitReason(uniqueId, bizType)
            // The dialog closes right after the request starts; the outcome arrives later as a
            // toast.
            dismiss()
        }
    }

    inner class JDCommonReportSelectAdapter() : BaseSingleTypeAdapter<String, JdCommonReportSelectItemViewBinding>() {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdCommonReportSelectItemViewBinding
        ) {
            binding.root.onClick {
                // Tapping the row that is already selected does nothing, so a selection cannot be
                // cleared this way.
                if (selectedIndex != holder.layoutPosition) {
                    val oldSelectedIndex = selectedIndex
                    selectedIndex = holder.layoutPosition
                    // Only the old and new rows are rebound; skipping -1 means the first tap
                    // refreshes just one row.
                    if (oldSelectedIndex >= 0) {
                        notifyItemChanged(oldSelectedIndex)
                    }
                    notifyItemChanged(selectedIndex)
                    updateBtSureStyle()
                }
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdCommonReportSelectItemViewBinding,
            data: String,
            position: Int
        ) {
            binding.textItem.text = data
            // The mark is recomputed from selectedIndex on each bind, which is why
            // notifyItemChanged is enough to update it.
            binding.imgSelect.isSelected = position == selectedIndex
        }
    }
}
