/*
 * Click contract for the recommend adapter and the empty-page holder: row taps carry a source tag
 * and position, follow taps carry a callback that redraws the button.
 */
package com.valneno.smileback.home.main.follow.adapter

import android.view.View
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity

/**
 * 点击回调
 */
interface OnFollowRecommendItemClickListener {

    /**
     * 点击item
     */
    fun onClickItem(item: JDHomeMediaEntity, itemView: View, source: String, position: Int)

    /**
     * 点击关注
     */
    fun onClickFollowBtn(followView: View, media: JDHomeMediaEntity, callback: () -> Unit)

    fun onClickReplace()
    fun onClickClose(position: Int)

}
