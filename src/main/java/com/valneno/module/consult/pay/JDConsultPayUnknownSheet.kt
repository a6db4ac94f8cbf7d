/*
 * Asks the user whether a payment went through and reports the answer through one of two
 * callbacks. Each button sets hasClickButton, calls its callback and then dismisses the sheet. The
 * dismiss listener checks that flag, so closing the sheet any other way counts as an incomplete
 * payment.
 */
package com.valneno.module.consult.pay

import android.content.Context
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.DialogConsultPayUnkonwnResultBinding
import com.open.qskit.extension.onClick

/**支付结果未知
 *
 */
class JDConsultPayUnknownSheet constructor(
    context: Context,
    private val onIncompletePay: (View) -> Unit,
    private val onCompletePay: (View) -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val binding = DialogConsultPayUnkonwnResultBinding.inflate(
        layoutInflater
    )
    /**
     * Must be set before dismiss() runs, so the dismiss listener does not call onIncompletePay a
     * second time.
     */
    private var hasClickButton = false

    init {
        val root = binding.root
        addContentView(root)
        useContextSkinManager()

        binding.btnIncomplete.onClick {
            hasClickButton = true
            onIncompletePay.invoke(binding.btnIncomplete)
            this@JDConsultPayUnknownSheet.dismiss()
        }

        binding.btnComplete.onClick {
            hasClickButton = true
            onCompletePay.invoke(it)
            this@JDConsultPayUnknownSheet.dismiss()
        }

        this.setOnDismissListener {
            if (!hasClickButton) {
                onIncompletePay.invoke(binding.btnIncomplete)
            }
        }
    }
}
