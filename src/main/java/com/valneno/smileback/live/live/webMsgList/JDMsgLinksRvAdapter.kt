/*
 * Binds each LinkBean to one row, showing its title, its introduce text and an icon. The icon is
 * loaded from the URL that JDNetwork.getImageURL builds from image. The adapter starts with an
 * empty list, which the activity replaces through setNewData.
 */
package com.valneno.smileback.live.live.webMsgList

import android.widget.ImageView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.live.liveRoom.model.LinkBean
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage

class JDMsgLinksRvAdapter :
    BaseQuickAdapter<LinkBean, BaseViewHolder>(
        R.layout.jd_live_item_msg_links,
        ArrayList<LinkBean>()
    ) {

    override fun convert(helper: BaseViewHolder, item: LinkBean?) {
        // A null item is not bound at all, so the row keeps whatever its views held before.
        if (item == null) {
            return
        }

        helper.setText(R.id.tvLinkTitle, item.title)
            .setText(R.id.tvLinkDesc, item.introduce)

        val ivLinkIcon: ImageView = helper.getView(R.id.ivLinkIcon)
        ivLinkIcon.loadImage(JDNetwork.getImageURL(item.image))
    }
}
