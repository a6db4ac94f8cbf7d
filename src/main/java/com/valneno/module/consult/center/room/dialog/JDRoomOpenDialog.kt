/*
 * Centered dialog that shows its room-open layout and dismisses itself two seconds after each
 * show() call.
 */
package com.valneno.module.consult.center.room.dialog

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.databinding.DialogRoomOpenBinding
import com.qmuiteam.qmui.arch.QMUIActivity

class JDRoomOpenDialog(context: Context) : JDCenterBaseDialog(context) {
    private val binding = DialogRoomOpenBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        hideClose()
        (context as? QMUIActivity)?.let {
            setSkinManager(it.skinManager)
        }
    }

    override fun show() {
        super.show()
        // Each show() posts its own two-second dismiss.
        binding.root.postDelayed({
            dismiss()
        }, 2000)
    }
}
