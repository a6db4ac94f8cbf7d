/*
 * Shows a room's consult-record list, hiding both the list and its divider when there are no
 * records.
 */
package com.valneno.module.consult.center.room.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.module.consult.center.room.view.consults_card.ConsultCardItem
import com.valneno.smileback.databinding.ViewPageConsultCenterOnlyConsultBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout

class RoomOnlyConsultPage @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUILinearLayout(context, attributeSet) {

    private val binding = ViewPageConsultCenterOnlyConsultBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Each assignment, including null, is pushed into binding.consults, so child clicks go to
     * whatever listener was last set here.
     */
    var listener: ConsultCardItem.OnClickChildListener? = null
        set(value) {
            field = value
            binding.consults.listener = value
        }

    fun setData(data: JDConsultRoomData?) {
        val cardData = data?.counselingCardRespBean?.recordsCardVo
        // Null data, a null bean or an empty list hide both views. The list's setData is never
        // called with an empty list.
        if (cardData.isNullOrEmpty()) {
            binding.consults.visibility = GONE
            binding.divider.visibility = GONE
        } else {
            binding.consults.visibility = VISIBLE
            binding.divider.visibility = VISIBLE
            binding.consults.setData(cardData)
        }
    }

}
