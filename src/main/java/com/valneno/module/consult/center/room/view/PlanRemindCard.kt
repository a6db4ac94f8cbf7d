/*
 * Shows a single plan work item as a card: a layout is inflated into this view with a fixed card
 * background, and each setData call fills the title and description from a PlanWorkVo.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultPlanRemindBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class PlanRemindCard(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultPlanRemindBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The background is set once here, so callers only supply text and never restyle the card.
        setBackgroundResource(R.drawable.bg_consult_card_ffa3aac0_ff88a2c3)
    }

    fun setData(data: JDConsultRoomData.PlanWorkVo) {
        binding.title.text = data.workName
        binding.desc.text = data.des
    }
}
