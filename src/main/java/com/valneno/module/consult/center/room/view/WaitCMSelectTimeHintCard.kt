/*
 * Shows a hint card while the client waits for a time to be selected. A layout is inflated into
 * this vertical QMUI layout, and setData copies a message's title and text into it.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ViewConsultRoomWaitCmSelectTimeBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout

class WaitCMSelectTimeHintCard(context: Context, attributeSet: AttributeSet? = null) :
    QMUILinearLayout(context, attributeSet) {

    private val binding = ViewConsultRoomWaitCmSelectTimeBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * A null message sets both texts to null, which clears them.
     */
    fun setData(message: JDConsultRoomData.Message?) {
        binding.title.text = message?.title
        binding.desc.text = message?.text
    }
}
