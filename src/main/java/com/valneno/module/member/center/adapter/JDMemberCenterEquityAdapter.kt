/*
 * Shows welfare rows with a thumbnail and title, and on tap logs a click event and opens the
 * equity page for that item's interestId. Unlike the coupon rows, it does no login or membership
 * check before navigating.
 */
package com.valneno.module.member.center.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.model.JDMemberCenterEquityData
import com.valneno.module.member.equity.JDMemberEquityActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDMemberCenterEquityAdapter : BaseQuickAdapter<JDMemberCenterEquityData, BaseViewHolder>(R.layout.jd_member_center_item_equity) {

    override fun convert(helper: BaseViewHolder, item: JDMemberCenterEquityData?) {
        if (item == null) {
            return
        }
        val imageView = helper.getView<ImageView>(R.id.jd_member_center_image_view)
        imageView.setImageURL(JDNetwork.getImageURL(item.thumbnail))
        helper.setText(R.id.title_view, item.title)
        helper.itemView.onClick {
            // 点击埋点
            (it.context as? ScreenAutoTracker)?.let { tracker ->
                JDTrackAdvertisingClick.track(tracker) {
                    // Uses the same content label as the coupon adapter, so both kinds of click
                    // are tracked under one category.
                    putContent(item.interestId, item.title, "福利")
                }
            }
            // 跳转福利
            JDMemberEquityActivity.start(it.context, item.interestId)
        }
    }

}
