/*
 * Binds the info menu grid of the mine page and routes taps the same way as the bottom list. It
 * adds extra state for a points item and a shop cart item. playIntegralAnim() sets a one-shot flag
 * and rebinds the first item whose isIntegral() is true, and convert() consumes that flag when it
 * binds an integral item. convert() also shows the cart count from JDCourseShopCartHelper and a
 * dot driven by JDMineMainInfoHelper.unReceive. jumpMenu() tracks the click, sends logged-out
 * users to login for login-only items and dispatches on type.
 */
package com.valneno.module.mine.main.center.adapter

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.shopcart.JDCourseShopCartHelper
import com.valneno.module.mine.main.JDMineMainInfoHelper
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.databinding.JdMineUserNewInfoItemViewBinding
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * 我的页面信息菜单 adapter
 */
class JDUserMineNewInfoAdapter(val screenAutoTracker: ScreenAutoTracker?) :
    BaseQuickAdapter<JDMineInfo.Menu, BaseViewHolder>(
        R.layout.jd_mine_user_new_info_item_view
    ) {

    /**
     * One-shot request to play the integral animation; playIntegralAnim() sets it and the first
     * integral item bound afterwards clears it.
     */
    private var anim = false

    fun playIntegralAnim() {

        val index = data.indexOfFirst { menu -> menu.isIntegral() }

        // With no integral item the index is -1, so the flag stays false and nothing is rebound.
        if (index >= 0) {
            // The flag is set before notifyItemChanged so that the rebind this call triggers sees
            // it.
            anim = true
            notifyItemChanged(index)
        }
    }

    override fun convert(helper: BaseViewHolder, item: JDMineInfo.Menu?) {
        item ?: return
        helper.itemView.findBinding<JdMineUserNewInfoItemViewBinding>().apply {

            if (item.isIntegral()) {

                integralView.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the image's space in the layout while
                // integralView is shown.
                userMineImageView.visibility = View.INVISIBLE

                if (anim) {
                    // The flag is cleared before playing so that later rebinds of this row do not
                    // replay the animation.
                    anim = false
                    integralView.playAnim()
                }

            } else {
                integralView.visibility = View.GONE
                userMineImageView.visibility = View.VISIBLE

                userMineImageView.setSkinUrl(item.imgUrl, item.darkImgUrl)
            }

            userMineTitleView.text = item.word

            // Only shop cart items read countText. For example, "3" shows the count view, while
            // null, "" or only spaces hide it.
            val sequence = if (item.isShopCart()) JDCourseShopCartHelper.countText else null

            if (sequence.isNullOrBlank()) {
                countView.visibility = View.GONE
            } else {
                countView.visibility = View.VISIBLE
                countView.setText(sequence)
            }

            // The dot shows only when the item is integral and unReceive is true.
            dotView.visibility =
                if (item.isIntegral() && JDMineMainInfoHelper.unReceive) View.VISIBLE else View.GONE

        }.root.onClick { view ->
            jumpMenu(view, item)
        }
    }

    private fun jumpMenu(view: View, item: JDMineInfo.Menu) {

        val context = view.context

        // The click is tracked with the clicked view, even when the login gate below then stops
        // the tap.
        QSTrackerSensorsClick.trackButtonClick(view, item.word)

        // An item flagged isLogin sends a logged-out user to login and returns without routing.
        if (item.isLogin && JDUserHelper.get.isLogin.not()) {
            JDLoginActivity.startLogin(context)
            return
        }

        when (item.type) {
            11 -> {
                //分享公司介绍
                share(context, item)
            }
            4 -> {
                //服务支持
                JDRouterHelper.startCustomer(context)
            }
            else -> {
                // Any type other than 11 and 4 goes through the router with skipUrl.
                QSRouters.build(context).navigation(item.skipUrl)
            }
        }
    }

    private fun share(context: Context, item: JDMineInfo.Menu) {
        val shareData = ShareData()
        shareData.type = "link"
        shareData.link =
            "${JDNetwork.baseURL()}about_story?jdxl_utm_source=recommend&jdxl_utm_medium=recommend&jdxl_utm_campaign=app_download&jdxl_utm_content=recommend&jdxl_utm_term=app_download"
        shareData.image = "https://cdn.example/uploads/app-icon-v1.png"
        shareData.title = StringUtils.getString(R.string.share_recommend_title)
        shareData.content = StringUtils.getString(R.string.share_recommend_content)
        shareData.weiboText = StringUtils.getString(R.string.share_recommend_text)

        JDShareDialog.showDialog(context, shareData)
    }
}
