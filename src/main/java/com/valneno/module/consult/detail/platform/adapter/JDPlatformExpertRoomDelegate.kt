/*
 * Binds the "room" section of the expert detail list: it picks the section title from the
 * consultant's identity and shows the consulting-room photos in a horizontal list. Each row's
 * RecyclerView gets a nested ConsultRoomAdapter the first time it is bound, and later binds hand
 * the new photo list to that same adapter. The nested adapter sets edge margins, loads thumbnails
 * and, on tap, opens the image viewer at the tapped index and reports the click through the parent
 * adapter's trackHelper.
 */
package com.valneno.module.consult.detail.platform.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.ConsultingRoomPhoto
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultItemConsultantRoomBinding
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailRoomItemBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDPlatformExpertRoomDelegate(
    private val adapter: JDConsultPlatformExpertDetailAdapter
) : BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailRoomItemBinding>() {

    override fun getItemType(): String = "room"

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailRoomItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // A student identity gets the work-environment title; every other identity gets the
        // consulting-room title.
        binding.tvRoomTitle.text = if (JDConsultantIdentityUtil.isStudent(data.data.identity)) "工作环境" else "咨询室环境"
        // A row view can be recycled for new data, so the adapter and layout manager are made only
        // on the first bind. Later binds reuse the existing ConsultRoomAdapter and only replace
        // its list. A null photo list becomes an empty list only when the adapter is first
        // created.
        if (binding.rvConsultRooms.adapter == null) {
            // 咨询室图集
            binding.rvConsultRooms.adapter =
                ConsultRoomAdapter(data.data.consultingRoomPhotos ?: arrayListOf(), adapter.trackHelper)
            binding.rvConsultRooms.layoutManager = JDLinearLayoutManager.horizontalInstance(binding.root.context)
        } else {
            (binding.rvConsultRooms.adapter as ConsultRoomAdapter).submitList(data.data.consultingRoomPhotos)
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailRoomItemBinding
    ) {
    }

    internal class ConsultRoomAdapter(data: List<ConsultingRoomPhoto>, val trackHelper: JDConsultTrackHelper) :
        BaseQuickAdapter<ConsultingRoomPhoto, BaseQuickViewBindingHolder2<ConsultItemConsultantRoomBinding>>(data) {
        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder2<ConsultItemConsultantRoomBinding>,
            position: Int,
            item: ConsultingRoomPhoto?
        ) {
            holder.binding.apply {
                val layoutParams = holder.binding.root.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // The first item gets a 20dp start margin and the others 4dp; only the last
                    // item gets a 20dp end margin. With three photos, position 0 is (20, 0),
                    // position 1 is (4, 0) and position 2 is (4, 20); a single photo gets 20dp on
                    // both sides.
                    layoutParams.marginStart = QMUIDisplayHelper.dp2px(context, if (position == 0) 20 else 4)
                    layoutParams.marginEnd = if (position == itemCount - 1) QMUIDisplayHelper.dp2px(context, 20) else 0
                }
                ivImageConsultantRoom.loadImage(JDNetwork.getImageURL(item?.thumbImage))
                root.onClick {
                    // The viewer receives the whole photo list plus the tapped position, so it can
                    // page through every room photo. The tracking event records that same index
                    // under "index".
                    JDNetImageViewActivity.startForEntity(context, items, position)
                    trackHelper.trackButtonClick("environment") {
                        put("index", position)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseQuickViewBindingHolder2<ConsultItemConsultantRoomBinding> {
            // Each photo cell inflates its own binding into the parent RecyclerView.
            return BaseQuickViewBindingHolder2(ConsultItemConsultantRoomBinding::inflate, parent)
        }
    }
}
