/*
 * Shows an arrowed popup anchored to a view, offering two close reasons. Tapping either button
 * passes that button's label text to the caller's callback, then dismisses the popup. The popup is
 * kept in a field so the click handlers, which are bound after show(), can dismiss it. The
 * anchor's context must be a QMUIActivity, because its skin manager is read through a cast.
 */
package com.valneno.module.consult.center.ai.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultAiMainExpertClosePopBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * 关闭原因选择弹框
 */
class JDConsultAiMainExpertClosePop {
    private var pop: QMUIPopup? = null

    fun showPop(anchor: View, close: (text: String) -> Unit) {
        val binding = JdConsultAiMainExpertClosePopBinding
            .inflate(LayoutInflater.from(anchor.context))
        // A hard cast: an anchor whose context is not a QMUIActivity throws ClassCastException
        // here, before any popup is built.
        val skinManager = (anchor.context as QMUIActivity).skinManager

        pop = QMUIPopups.popup(anchor.context, dp2px(264))
            .animStyle(4).skinManager(skinManager)
            .preferredDirection(1)
            .arrowSize(dp2px(10), dp2px(5))
            .dimAmount(0.6f)
            .edgeProtection(dp2px(20), 0, dp2px(20), 0)
            .arrow(true)
            .view(binding.root)
            .bgColor(Color.WHITE)
            .bgColorAttr(R.attr.jd_skin_consult_pop_bg)
            .borderWidth(0)
            .radius(dp2px(8))
            .offsetYIfTop(dp2px(5))
            .offsetYIfBottom(dp2px(5))
            .show(anchor)
        // The callback runs before dismiss, so it receives the reason while the popup is still
        // showing. Both buttons follow the same order.
        binding.btnReason1.onClick {
            close.invoke(binding.btnReason1.text.toString())
            pop?.dismiss()
        }
        binding.btnReason2.onClick {
            close.invoke(binding.btnReason2.text.toString())
            pop?.dismiss()
        }
    }
}
