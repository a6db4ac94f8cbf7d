/*
 * Shows a bottom sheet of cancellation reasons taken from data.cancelContent, where the user picks
 * one or types their own, then hands the chosen text and the sheet itself to onConfirm. The
 * adapter holds the selection and the typed text. This sheet reads them only when confirm is
 * tapped, and recolours the confirm button whenever the adapter reports that moving on became
 * possible or impossible.
 */
package com.valneno.module.consult.center.room.dialog.intake_cancel

import android.content.Context

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.center.room.bean.JDIntakeCancelConfirmData
import com.valneno.smileback.databinding.DialogConsultIntakeCancelConfirmBinding
import com.open.qskit.extension.onClick

/**
    提前取消 - 确认提前取消弹窗（选择/输入原因）
 */
class JDIntakeCancelConfirmSheet(context: Context, val data: JDIntakeCancelConfirmData, onConfirm: (reason: String, sheet: JDIntakeCancelConfirmSheet) -> Unit) : JDBaseBottomSheetDialog(context) {

    private val binding: DialogConsultIntakeCancelConfirmBinding = DialogConsultIntakeCancelConfirmBinding.inflate(layoutInflater)

    private var adapter: JDIntakeCancelItemAdapter? = null

    init {
        addContentView(binding.root, 0.9f)
        adapter = JDIntakeCancelItemAdapter(data.cancelContent?.items).apply {
            // A true value gives the button its solid colour pair and false gives it a translucent
            // grey pair, so the button only looks active when the adapter allows moving on.
            onNextEnableChange = {
                if (it) binding.btnConfirm.setSkinTextColor(
                    0xFF171D33,
                    0xFFF5B9BE
                ) else binding.btnConfirm.setSkinTextColor(
                    0x4A999999,
                    0x4D999999
                )
            }
        }
        binding.rvItems.adapter = adapter
        binding.btnCancel.onClick { dismiss() }
        binding.btnConfirm.onClick {
            // If the adapter is absent or returns no item for the selected index, which is -1 when
            // none is known, the tap does nothing.
            val item = adapter?.getItem(adapter?.selectIndex ?: -1) ?: return@onClick
            // 类型 "1" 或缺失时取选项文案，其余取输入框内容
            val inputText = if (item.type == "1" || item.type.isNullOrEmpty()) {
                item.content
            } else {
                // Any other type reads the free text the adapter collected instead of the option's
                // own text.
                adapter?.otherInputText
            }
            // Null or empty text leaves the sheet open without calling onConfirm; the sheet is
            // passed along so the caller decides when to dismiss it.
            if (!inputText.isNullOrEmpty()) onConfirm.invoke(inputText, this@JDIntakeCancelConfirmSheet)
        }
        useContextSkinManager()
    }
}
