/*
 * Binds the recommended-expert header. Only its top margin changes, and the margin depends on the
 * adapter's view type at this position.
 */
package com.valneno.module.consult.center.room.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ViewConsultRoomRecommendExpertHeaderBinding
import com.open.qskit.extension.dp2px

class JDRoomRecommendExpertHeaderHolder(
    parent: ViewGroup,
    val mAdapter: JDConsultRoomAdapter
) :
    JDConsultRoomBaseHolder<ViewConsultRoomRecommendExpertHeaderBinding>(
        ViewConsultRoomRecommendExpertHeaderBinding::inflate, parent
    ) {

    override fun covert(
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?,
        position: Int
    ) {
        (binding.root.layoutParams as? RecyclerView.LayoutParams)?.let {
            // The view type minus one is compared with 8, so view type 9 gets 20dp and any other
            // type gets 30dp.
            if (mAdapter.getItemViewType(position) - 1 == 8) {
                it.topMargin = dp2px(20)
            } else {
                it.topMargin = dp2px(30)
            }
        }
    }


}
