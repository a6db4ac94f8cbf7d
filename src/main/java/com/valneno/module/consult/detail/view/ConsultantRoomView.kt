/*
 * A card that shows a title and a horizontal strip of room photos, and hides itself when there are
 * no photos. setRoomData picks the title from the identity check. On the first call it creates the
 * adapter and a horizontal layout manager, and later calls hand the new list to that same adapter.
 * The adapter gives each item edge-aware margins, loads its thumbnail, and on tap opens the image
 * viewer over the whole list and logs a click with the index.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.ConsultingRoomPhoto
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultItemConsultantRoomBinding
import com.valneno.smileback.databinding.ConsultViewConsultantRoomBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ConsultantRoomView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {
    /**
     * Inflated with this view as parent, so the layout's views become children of this layout.
     */
    private val binding = ConsultViewConsultantRoomBinding.inflate(LayoutInflater.from(context), this)

    fun setRoomData(identity: String?, data: MutableList<ConsultingRoomPhoto>?, trackHelper: JDConsultTrackHelper) {
        binding.tvRoomTitle.text = if (JDConsultantIdentityUtil.isStudent(identity)) {
            "工作环境"
        } else {
            "咨询室环境"
        }
        if (data.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            // The adapter is built only once, so the trackHelper from the first call is the one
            // every later click uses. Later calls cast the existing adapter back to
            // ConsultRoomAdapter.
            if (binding.rvConsultRooms.adapter == null) {
                binding.rvConsultRooms.adapter = ConsultRoomAdapter(data, trackHelper)
                binding.rvConsultRooms.layoutManager = JDLinearLayoutManager.horizontalInstance(context)
            } else {
                (binding.rvConsultRooms.adapter as ConsultRoomAdapter).submitList(data)
            }
        }
    }

    /**
     * Binds ConsultingRoomPhoto items to view-binding holders and keeps the tracker for click
     * events.
     */
    class ConsultRoomAdapter(data: MutableList<ConsultingRoomPhoto>, val trackHelper: JDConsultTrackHelper) :
        BaseQuickAdapter<ConsultingRoomPhoto, BaseQuickViewBindingHolder2<ConsultItemConsultantRoomBinding>>(data) {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): BaseQuickViewBindingHolder2<ConsultItemConsultantRoomBinding> {
            return BaseQuickViewBindingHolder2(ConsultItemConsultantRoomBinding::inflate, parent)
        }

        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder2<ConsultItemConsultantRoomBinding>,
            position: Int,
            item: ConsultingRoomPhoto?,
        ) {
            holder.binding.apply {
                // If the root has no margin params the safe cast gives null and the margins are
                // left as they are.
                val cMargin = holder.binding.root.layoutParams as? ViewGroup.MarginLayoutParams
                // Margins are set on every bind because a recycled holder may carry the margins of
                // another position. With three items: position 0 gets start 20dp and end 0,
                // position 1 gets start 4dp and end 0, position 2 gets start 4dp and end 20dp. A
                // single item gets 20dp on both sides.
                cMargin?.marginStart = QMUIDisplayHelper.dp2px(context, if (position == 0) 20 else 4)
                cMargin?.marginEnd = if (position == itemCount - 1) {
                    QMUIDisplayHelper.dp2px(context, 20)
                } else {
                    0
                }

                ivImageConsultantRoom.loadImage(JDNetwork.getImageURL(item?.thumbImage))
                root.onClick {
                    // Passes the adapter's full item list and the position captured at bind time,
                    // so the viewer receives every photo plus the tapped index.
                    JDNetImageViewActivity.startForEntity(context, items, position)
                    // Logs an "environment" click carrying the tapped index.
                    trackHelper.trackButtonClick("environment") {
                        put("index", position)
                    }
                }
            }
        }
    }
}
