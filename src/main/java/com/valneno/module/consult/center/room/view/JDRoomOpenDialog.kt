package com.valneno.module.consult.center.room.view

import android.content.Context
import android.view.LayoutInflater
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.databinding.DialogRoomOpenBinding

class JDRoomOpenDialog(context: Context) : BaseDialog(context) {

    private val binding = DialogRoomOpenBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun show() {
        super.show()
        // Closes itself 2000 ms after showing. The callback is posted on the root view, so showing
        // the dialog again queues a second dismiss.
        binding.root.postDelayed({
            dismiss()
        }, 2000)
    }
}
