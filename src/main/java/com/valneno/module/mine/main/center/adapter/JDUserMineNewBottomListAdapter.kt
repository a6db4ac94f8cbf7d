/*
 * Binds the bottom menu rows of the mine page and routes taps on them. convert() fills each row
 * from a JDMineInfo.Menu and attaches a click handler that calls jumpMenu(). jumpMenu() tracks the
 * click, sends logged-out users to login for login-only items and dispatches on the menu type.
 * Type 11 builds a fixed recommendation link through share().
 */
package com.valneno.module.mine.main.center.adapter

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mine.main.center.JDNewUserMineFragment
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdMineUserBottomListItemBinding
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * 我的页面底部菜单列表 adapter
 */
class JDUserMineNewBottomListAdapter(val fragment: JDNewUserMineFragment) :
    BaseQuickAdapter<JDMineInfo.Menu, BaseViewHolder>(
        R.layout.jd_mine_user_bottom_list_item
    ) {

    override fun convert(helper: BaseViewHolder, item: JDMineInfo.Menu?) {
        // Null items bind nothing and get no click handler.
        item ?: return
        helper.itemView.findBinding<JdMineUserBottomListItemBinding>().apply {

            imgItemIcon.setSkinUrl(item.imgUrl, item.darkImgUrl)

            val paramsMap = item.paramsMap

            // The badge shows only when paramsMap exists and showNewTitle is exactly the string
            // "1"; any other value, or a null map, hides it.
            if (paramsMap != null && paramsMap.showNewTitle == "1") {

                imgItemNew.visibility = View.VISIBLE

                imgItemNew.setSkinUrl(
                    paramsMap.titleNewImgLight, paramsMap.titleNewImgDark
                )
            } else {

                // Rows are recycled, so the badge must be hidden explicitly here or a badge from
                // an earlier row would stay visible.
                imgItemNew.visibility = View.GONE
            }

            textItemIntro.text = item.word

            // The divider is hidden on the last row only: with 5 items, position 4 hides it and
            // positions 0 to 3 show it.
            lineList.visibility =
                if (helper.bindingAdapterPosition == mData.size - 1) View.GONE else View.VISIBLE

        }.root.onClick { view ->
            jumpMenu(view.context, item)
        }
    }

    private fun jumpMenu(context: Context, item: JDMineInfo.Menu) {

        // The fragment must implement ScreenAutoTracker or this cast throws; a null word is
        // tracked as an empty string.
        JDTrackButtonClick.track(fragment as ScreenAutoTracker, item.word ?: "")

        // An item flagged isLogin sends a logged-out user to login and stops, so no routing
        // happens for that tap.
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
                // Every other type, including unknown values, is routed by skipUrl.
                QSRouters.build(context).navigation(item.skipUrl)
            }
        }
    }

    private fun share(context: Context, item: JDMineInfo.Menu) {
        val shareData = ShareData()
        shareData.type = "link"
        // The path is appended to JDNetwork.baseURL() with no separator added here, followed by
        // fixed tracking parameters.
        shareData.link =
            "${JDNetwork.baseURL()}about_story?jdxl_utm_source=recommend&jdxl_utm_medium=recommend&jdxl_utm_campaign=app_download&jdxl_utm_content=recommend&jdxl_utm_term=app_download"
        shareData.image = "https://cdn.example/uploads/app-icon-v1.png"
        shareData.title = StringUtils.getString(R.string.share_recommend_title)
        shareData.content = StringUtils.getString(R.string.share_recommend_content)
        shareData.weiboText = StringUtils.getString(R.string.share_recommend_text)

        JDShareDialog.showDialog(context, shareData)
    }
}
