/*
 * Renders each followed consultant as one list row, filling the row's view binding from a
 * JDUserFollow in convert each time BaseQuickAdapter binds an item. It shows no price. The
 * expert's settledType picks both the location text and a type icon. Rows without an expert fall
 * back to the category name and hide the appointment entry.
 */
package com.valneno.smileback.user.follow.consultant

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdUserFollowItemSelfConsultBinding
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

class JDUserFollowSelfConsultantAdapter(data: MutableList<JDUserFollow>) :
    BaseQuickAdapter<JDUserFollow, BaseViewHolder>(R.layout.jd_user_follow_item_self_consult, data) {

    override fun convert(helper: BaseViewHolder, item: JDUserFollow?) {
        val binding = helper.itemView.findOrCreateBinding(JdUserFollowItemSelfConsultBinding::class.java)
        // The expert's thumbUrl is preferred, with the follow's own avatar as the fallback.
        binding.userFollowImageView.loadImage(JDNetwork.getImageURL(item?.expert?.thumbUrl ?: item?.avatar), placeholder = R.drawable.default_avatar)
        binding.userFollowTitleView.text = item?.expert?.realName ?: item?.categoryName
        binding.userFollowCountView.text = item?.followCount()
        // A settledType of 3 shows the store name in the location slot; any other type shows the
        // expert's address.
        val isStore = item?.expert?.settledType == 3
        val storeName = if (isStore) { item?.expert?.storeName  } else { item?.expert?.getAddress() }
        // A blank or null location hides both the pin icon and the text, so no empty pin is left
        // in the row.
        if (storeName.isNullOrBlank()) {
            binding.locationIcon.visibility =  View.GONE
            binding.userFollowAddressView.visibility =  View.GONE
        } else {
            binding.locationIcon.visibility =  View.VISIBLE
            binding.userFollowAddressView.visibility =  View.VISIBLE
            binding.userFollowAddressView.text = storeName
        }
        // The column entry appears only when status is exactly 1.
        binding.layoutColumn.visibility =  if (item?.status == 1) View.VISIBLE else View.GONE
        binding.layoutColumn.onClick {
            JDColumnInfoActivity.start(it.context, item?.categoryId)
        }
        binding.layoutAppointment.visibility = if (item?.expert != null) View.VISIBLE else View.GONE
        binding.layoutAppointment.onClick {
            item?.expert?.getDetailUrl()?.run {
                QSRouters.build(mContext).navigation(this)
            }
        }
        // Only types 2 and 3 get an icon; every branch sets visibility, so a reused row never
        // keeps an icon from an earlier item.
        if (item?.expert?.settledType == 2) {
            binding.typeIcon.visibility =  View.VISIBLE
            binding.typeIcon.setImageResource(R.drawable.follow_consult__type_intake)
        }else if (item?.expert?.settledType == 3) {
            binding.typeIcon.visibility =  View.VISIBLE
            binding.typeIcon.setImageResource(R.drawable.follow_consult__type_forest)
        } else {
            binding.typeIcon.visibility =  View.GONE
        }
    }
}
