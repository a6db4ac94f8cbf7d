/*
 * Binds each JDUserFollow in the list to a row of the "all" tab. The row shows an avatar image, a
 * name and a follow count, and reuses the row's view binding across calls to convert.
 */
package com.valneno.smileback.user.follow.all

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdUserFollowItemAllBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage

class JDUserFollowAllAdapter(data: MutableList<JDUserFollow>) :
    BaseQuickAdapter<JDUserFollow, BaseViewHolder>(R.layout.jd_user_follow_item_all, data) {
    override fun convert(helper: BaseViewHolder, item: JDUserFollow?) {
        // Reuses the binding already attached to this row view, or creates one the first time.
        val binding = helper.itemView.findOrCreateBinding<JdUserFollowItemAllBinding>()
        // The item may be null, and then the avatar value is null too. The placeholder image shows
        // until a loaded image replaces it.
        binding.userFollowImageView.loadImage(
            JDNetwork.getImageURL(item?.avatar),
            placeholder = R.drawable.default_avatar
        )
        binding.userFollowTitleView.text = item?.categoryName
        // The displayed count text comes from the item's followCount(). A null item leaves the
        // view's text null.
        binding.userFollowCountView.text = item?.followCount()
    }
}
