/*
 * Renders one followed column per list row: the adapter holds the very list it is given, so
 * whoever edits that list must notify the adapter, and convert fills the avatar, name and follow
 * count from each entry.
 */
package com.valneno.smileback.user.follow.column

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdUserFollowItemColumnBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage

class JDUserFollowColumnAdapter(data: MutableList<JDUserFollow>) :
    BaseQuickAdapter<JDUserFollow, BaseViewHolder>(R.layout.jd_user_follow_item_column, data) {

    override fun convert(helper: BaseViewHolder, item: JDUserFollow?) {
        // Each value is read through a safe call because item may be null.
        val binding = helper.itemView.findOrCreateBinding<JdUserFollowItemColumnBinding>()
        binding.userFollowImageView.loadImage(JDNetwork.getImageURL(item?.avatar),
            placeholder = R.drawable.default_avatar)
        binding.userFollowTitleView.text = item?.categoryName
        binding.userFollowCountView.text = item?.followCount()
    }

}
