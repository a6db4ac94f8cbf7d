/*
 * A dialog for choosing between two SDK lines, where a Boolean holds the choice: false is the
 * first line, true the second. Tapping the current row opens or closes the option list, and
 * picking an option updates the pending choice and its label, then closes the list. Confirm passes
 * the pending choice to onConfirm and dismisses; close or a root tap only dismisses.
 */
package com.valneno.module.msg.videoConsult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valneno.module.msg.databinding.JdMsgDialogVideoSdkSwitchBinding
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.isLandscape
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class JDVideoConsultSdkTypeChangeDialog(
    val mContext: JDBaseActivity,
    private val currentSw: Boolean,
    private val onConfirm: (Boolean) -> Unit
) : QMUIDialog(mContext) {

    private val binding = JdMsgDialogVideoSdkSwitchBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Starts equal to currentSw, so confirming without picking returns the original value.
     */
    private var selectSw: Boolean = currentSw
    private var showSelectList = false

    init {
        // Landscape uses a fixed 295dp; portrait uses screen width minus 80dp, e.g. a 1080px
        // screen where 80dp is 240px gives 840px.
        val layoutParams = binding.contentBox.layoutParams
        if (mContext.isLandscape()) {
            layoutParams.width = 295.dp2px()
        } else {
            layoutParams.width = QMUIDisplayHelper.getScreenWidth(context) - 80.dp2px()
        }
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.tvCurrent1.isVisible = !currentSw
        binding.tvCurrent2.isVisible = currentSw

        binding.layoutCurrent.onClick {
            showSelectList = !showSelectList
            setSelectListShow()
        }

        binding.layoutSdk1.onClick {
            // The label is rewritten only when the choice changes, but the list always closes.
            if (selectSw) {
                selectSw = false
                resetSelectText()
            }
            showSelectList = false
            setSelectListShow()
        }

        binding.layoutSdk2.onClick {
            if (!selectSw) {
                selectSw = true
                resetSelectText()
            }
            showSelectList = false
            setSelectListShow()
        }

        binding.btnClose.onClick { dismiss() }
        binding.btnConfirm.onClick {
            onConfirm.invoke(selectSw)
            dismiss()
        }
        binding.root.onClick { dismiss() }

        // Sets the first label and hides the list before the dialog is shown.
        resetSelectText()
        setSelectListShow()
    }

    private fun setSelectListShow() {
        binding.layoutSelect.isVisible = showSelectList
    }

    private fun resetSelectText() {
        binding.tvCurrentText.text = if (selectSw) "线路2" else "线路1"
    }
}
