/*
 * Binds coupon items into rows that each show one image and, when tapped, first log a click event,
 * then check login, then check the membership status from the last setData call. Tracking is
 * recorded even when the tap is refused. Until setData has run, a logged-in user's tap fails the
 * status check and shows a toast instead of opening the coupon list.
 */
package com.valneno.module.member.center.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.model.JDMemberCenterCouponData
import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.module.member.coupon.JDMemberCouponListActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDMemberCenterCouponAdapter : BaseQuickAdapter<JDMemberCenterCouponData, BaseViewHolder>(R.layout.jd_member_center_item_coupon) {

    /**
     * Read only at click time. It is null until setData runs, and null counts as not opened.
     */
    private var centerData: JDMemberCenterData? = null

    override fun convert(helper: BaseViewHolder, item: JDMemberCenterCouponData?) {
        // A null item returns early and leaves the row's views as they were.
        if (item == null) {
            return
        }
        val imageView = helper.getView<ImageView>(com.valneno.module.R.id.image_view)
        imageView.setImageURL(JDNetwork.getImageURL(item.image))
        helper.itemView.onClick {
            // 点击埋点
            (it.context as? ScreenAutoTracker)?.let { tracker ->
                JDTrackAdvertisingClick.track(tracker) {
                    putContent(item.interestId, item.title, "福利")
                }
            }
            val context = it.context
            if (!JDUserHelper.get.isLogin()) {
                JDLoginActivity.startLogin(context)
                return@onClick
            }
            // The comparison with true folds a null centerData, a null status and a false result
            // into the same refusal.
            if (centerData?.status?.isOpened() != true) {
                QSToastUtil.show("开通后可查看")
                return@onClick
            }
            // 优惠券
            JDMemberCouponListActivity.start(it.context, item.title)
        }
    }

    /**
     * Stores the center data before replacing the list, so click checks read the same snapshot as
     * the coupons on screen.
     */
    fun setData(data: JDMemberCenterData) {
        this.centerData = data
        this.setNewData(data.coupons)
    }

}
