/*
 * Binds follow rows with the jd_user_follow_item_all layout and adds nothing beyond the shared
 * binding in JDUserFollowBaseAdapter.
 */
package com.valneno.smileback.user.follow.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.user.follow.model.JDUserFollow

class JDUserFollowAllAdapter : JDUserFollowBaseAdapter(R.layout.jd_user_follow_item_all) {
    override fun bind(helper: BaseViewHolder, item: JDUserFollow) {

    }
}
