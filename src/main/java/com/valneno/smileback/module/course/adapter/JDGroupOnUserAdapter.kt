/*
 * Shows user avatars for as many rows as the caller sets in dataCount, instead of the size of the
 * data list. Each bound row loads its item's avatar through Glide with a shared placeholder. Only
 * the row at position 0 shows the head view.
 */
package com.valneno.smileback.module.course.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.module.course.model.JDGroupOnUser

class JDGroupOnUserAdapter : BaseQuickAdapter<JDGroupOnUser, BaseViewHolder>(R.layout.jd_course_item_group_on_user) {
    /**
     * This is the row count the adapter reports. It starts at 0, so no rows show until a caller
     * sets it. Changing it does not refresh the list by itself.
     */
    var dataCount = 0

    override fun getItemCount(): Int {
        return dataCount
    }

    override fun convert(helper: BaseViewHolder, item: JDGroupOnUser?) {
        val position = helper.adapterPosition
        val avatarView = helper.getView<ImageView>(R.id.image_view)
        // For a null item, the avatar load is skipped, but the head view visibility is still set.
        if (item != null) {
            Glide.with(avatarView).load(JDXLClient.getImageURL(item.avatar)).placeholder(UIUtils.PLACEHOLDER).into(avatarView)
        }
        helper.setVisible(R.id.head_view, position == 0)
    }
}
