package com.valneno.module.consult.center.room.view

import android.content.Context
import android.view.LayoutInflater
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.databinding.DialogRoomOpenBinding

class JDRoomOpenDialog(context: Context) : BaseDialog(context) {

    private val binding = DialogRoomOpenBinding.inflate(LayoutInflater.from(context))

    private val dismissRunnable = Runnable { dismiss() }

    init {
        setContentView(binding.root)
    }

    override fun show() {
        super.show()
        // Closes itself 2000 ms after showing. The callback is posted on the root view; any earlier
        // pending dismiss is removed before a new one is queued.
        binding.root.removeCallbacks(dismissRunnable)
        binding.root.postDelayed(dismissRunnable, 2000)
    }
}
