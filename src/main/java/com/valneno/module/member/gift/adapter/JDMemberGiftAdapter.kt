/*
 * Fills each gift-list row from a JDMemberGiftItemData. The image path goes through
 * JDNetwork.getImageURL before the image is loaded, the title and subtitle go into two text views,
 * and a click on the row passes the item's link to QSRouters for navigation.
 */
package com.valneno.module.member.gift.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.gift.model.JDMemberGiftItemData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters

class JDMemberGiftAdapter : BaseQuickAdapter<JDMemberGiftItemData, BaseViewHolder>(R.layout.jd_member_gift_item_gift) {

    override fun convert(helper: BaseViewHolder, item: JDMemberGiftItemData?) {
        // A null item returns early and leaves the recycled row showing whatever it held before.
        if (item == null) {
            return
        }
        helper.getView<ImageView>(R.id.image_view).setImageURL(JDNetwork.getImageURL(item.image))
        helper.setText(R.id.title_view, item.title)
        helper.setText(R.id.subtitle_view, item.subtitle)
        helper.itemView.onClick {
            QSRouters.build(it.context).navigation(item.link)
        }
    }

}
