/*
 * Shows a modal dialog in the CommonDialog style whose content panel is sized from the screen
 * width, and closes it when the vIKnow view is tapped.
 */
package com.valneno.module.consult.search.dialog

import android.content.Context
import android.view.LayoutInflater
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultDialogLocationNodataBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDLocationNoDataDialog(context: Context) :
    QMUIBaseDialog(context, R.style.CommonDialog) {
    init {
        val binding = JdConsultDialogLocationNodataBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The panel is 48dp narrower than the screen: on a 1080px screen at density 3 that is 1080
        // − 144 = 936px.
        binding.layoutContent.layoutParams.width =
            QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 48)
        binding.vIKnow.onClick {
            dismiss()
        }
    }
}
