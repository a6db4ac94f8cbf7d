/*
 * Sets the recommend header card's top margin from the view type that the room adapter reports at
 * this position.
 */
package com.valneno.module.consult.center.room.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ViewConsultRoomRecommendHeaderBinding
import com.open.qskit.extension.dp2px

class JDRoomRecommendHeaderHolder(parent: ViewGroup,val mAdapter: JDConsultRoomAdapter) :
    JDConsultRoomBaseHolder<ViewConsultRoomRecommendHeaderBinding>(
        ViewConsultRoomRecommendHeaderBinding::inflate, parent
    ) {
    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {

        binding.root.layoutParams?.let {
            if (it is RecyclerView.LayoutParams) {
                // Only a view type of 9 (9 − 1 == 8) gets a 20dp top margin, and any other type
                // gets 30dp. Without RecyclerView.LayoutParams, nothing changes.
                if (mAdapter.getItemViewType(position) - 1 == 8) {
                    it.topMargin = 20.dp2px()
                } else {
                    it.topMargin = 30.dp2px()
                }
            }
        }

    }
}
