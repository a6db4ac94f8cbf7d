/*
 * Bottom sheet with cancel and report buttons, where report closes this sheet and opens the select
 * dialog with uniqueId and bizType.
 */
package com.valneno.smileback.home.report

import android.content.Context
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.JdCommonReportDialogBinding
import com.open.qskit.extension.onClick

class JDCommonReportDialog(context: Context, uniqueId: String, bizType: Int) : JDBaseBottomSheetDialog(context) {
    /**
     * Property initializers run before init, so binding exists when its root is added.
     */
    private val binding = JdCommonReportDialogBinding.inflate(layoutInflater)
    init {
        addContentView(binding.root)
        useContextSkinManager()
        setAllowDrag(false)
        // Dragging and outside taps won't close the sheet.
        setOutSideCancelable(false)
        binding.btCancel.onClick {
            dismiss()
        }
        binding.textReport.onClick {
            dismiss()
            JDCommonReportSelectDialog(context, uniqueId, bizType).show()
        }
    }
}
