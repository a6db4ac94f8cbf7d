/*
 * Centered dialog that shows a consult result message rendered from the HTML in item.msg, with two
 * buttons whose labels and actions depend on item.popType. Each navigating button opens a link
 * carried by the item and then dismisses. Callers get the dialog through onShow after it is shown,
 * and the item through onDismiss whenever it closes.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.consult.center.room.bean.JDCounselingPopData
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.DialogPlatformCounselingResultFeedbackBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

class JDPlatformConsultResultFeedbackDialog(
    context: Context,
    val item: JDCounselingPopData.PopItem,
    val onShow: (JDPlatformConsultResultFeedbackDialog) -> Unit,
    val onDismiss: (JDCounselingPopData.PopItem) -> Unit,
) : JDCenterBaseDialog(context) {

    private val binding = DialogPlatformCounselingResultFeedbackBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)
        cancelAble()

        binding.tvDesc.text = HtmlUtil.sampleFormatHtml(item.msg)
        // Type 0 offers rebooking and viewing the message, and leaves the close control in place.
        // Types 1 and 2 hide it and pair an acknowledge button with order details or rebooking.
        // Any other value sets no button text or click handlers here.
        when (item.popType) {
            0 -> {
                binding.btnLeft.text = "重新预约"
                binding.btnLeft.onClick {
                    it.context.navigation(item.reLink)
                    dismiss()
                }

                binding.btnRight.text = "查看留言"
                binding.btnRight.onClick {
                    it.context.navigation(item.messageLink)
                    dismiss()
                }
            }

            1 -> {
                hideClose()
                binding.btnLeft.text = "知道了"
                binding.btnLeft.onClick {
                    dismiss()
                }

                binding.btnRight.text = "查看预约详情"
                binding.btnRight.onClick {
                    it.context.navigation(item.oderDetailLink)
                    dismiss()
                }
            }

            2 -> {
                hideClose()
                binding.btnLeft.text = "知道了"
                binding.btnLeft.onClick {
                    dismiss()
                }

                binding.btnRight.text = "重新预约"
                binding.btnRight.onClick {
                    it.context.navigation(item.reLink)
                    dismiss()
                }
            }
        }

        // Fires on every way the dialog closes, including the button clicks and cancellation.
        setOnDismissListener {
            onDismiss.invoke(item)
        }
    }

    /**
     * Calls onShow only after super.show(), so the callback receives a dialog that is already
     * showing.
     */
    override fun show() {
        super.show()
        onShow(this)
    }
}
