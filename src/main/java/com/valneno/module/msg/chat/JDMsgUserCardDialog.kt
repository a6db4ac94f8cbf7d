/*
 * Shows a user's card in a bottom sheet set to 0.9 of the height, filling every view once in init
 * from the given JDUserCardData. The copy button puts the phone number on the clipboard. Tapping
 * the phone text or the call button closes this sheet and opens an action sheet whose dial action
 * starts the phone app.
 */
package com.valneno.module.msg.chat

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils
import com.valneno.module.common.dialog.JDBottomActionDialog
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.valneno.module.msg.databinding.JdMsgDialogUserCardBinding
import com.valneno.module.msg.im.JDUserCardData
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil

class JDMsgUserCardDialog(context: Context, private val card: JDUserCardData) :
    JDBaseBottomSheetDialog2(context) {

    /**
     * Declared before init, so the binding is inflated and attached to the content layout before
     * init reads its views.
     */
    private val binding: JdMsgDialogUserCardBinding = contentLayout().let { group ->
        inflateBinding(JdMsgDialogUserCardBinding::class.java, LayoutInflater.from(group.context), group, true)
    }

    init {
        changeHeightPercent(0.9f)
        sheetRoot().setSkinBackgroundGradient(
            "#FFE5EBF4_#FFF9F5ED",
            "#FF27324C_#FF313341",
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        binding.imageView.loadImage(card.avatar)
        binding.nameView.text = card.name
        binding.idView.text = "ID：${card.userId}"
        binding.settledView.text = card.settledTypeDesc

        val channelNames = card.channelNames
        // A null list and an empty list both count as not settled; for example channelNames = [A,
        // B] shows 是 and the line "已入驻企业：A、B".
        val isSettled = channelNames.isNullOrEmpty().not()
        binding.enterpriseView.text = if (isSettled) "是" else "否"
        binding.enterpriseListView.isVisible = isSettled
        if (isSettled) {
            binding.enterpriseListView.text = "已入驻企业：${card.channelNames?.joinToString("、")}"
        }

        binding.identityView.text = card.identityDesc
        binding.onlineView.text = card.onlineStatusDesc
        binding.emailView.text = card.email
        binding.phoneView.text = card.phone

        binding.copyView.onClick {
            ClipboardUtils.copyText(card.phone)
            QSToastUtil.show("复制成功")
        }
        binding.callView.onClick {
            call(card.phone)
        }
        binding.phoneView.onClick {
            call(card.phone)
        }
        binding.closeView.onClick {
            dismiss()
        }
    }

    private fun call(phone: String) {
        // The card sheet is closed first, so only the action sheet stays on screen; that sheet is
        // built on the same context.
        dismiss()
        JDBottomActionDialog.Builder(context)
            .addAction("呼叫 +86 $phone") {
                // A dial intent opens the dialer with the number filled in rather than placing the
                // call.
                val intent = IntentUtils.getDialIntent(phone)
                context.startActivity(intent)
            }
            .show()
    }
}
