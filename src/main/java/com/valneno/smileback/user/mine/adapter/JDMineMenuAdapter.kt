/*
 * Binds each mine-menu entry's label and icon into a list row and decides what a tap on that row
 * does. A tap first checks the entry's login flag against the current session and, if the user is
 * not signed in, opens the login screen and stops. Otherwise, entries with type 11 build a link
 * share and show the share dialog, and every other entry is passed to the router with its skip
 * URL.
 */
package com.valneno.smileback.user.mine.adapter

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.kotlin.onClick

class JDMineMenuAdapter : BaseQuickAdapter<JDMineInfo.Menu, BaseViewHolder>(R.layout.jd_user_mine_item_menu) {

    override fun convert(helper: BaseViewHolder, item: JDMineInfo.Menu?) {
        // A null item returns before any view is touched, so the row is neither bound nor given a
        // click handler.
        if (item == null) return
        val context = helper.itemView.context

        helper.setText(R.id.user_mine_menu_title_view, item.word)
        helper.getView<ImageView>(R.id.user_mine_image_view).apply {
            this.setImageURL(JDNetwork.getImageURL(item.imgUrl), placeholder = R.drawable.jd_common_placeholder_circle)
        }

        // The handler is set again on each bind, so the captured item follows whatever entry the
        // row now shows.
        helper.itemView.onClick {
            jumpMenu(context, item)
        }
    }

    private fun jumpMenu(context: Context, item: JDMineInfo.Menu) {
        // This gate runs before the type check, so a share entry flagged as login-only also needs
        // a session.
        if (item.isLogin && !JDUserHelper.get.isLogin()) {
            JDLoginActivity.startLogin(context)
            return
        }

        //分享
        if (item.type == 11) {
            share(context, item)
        } else {
            QSRouters.build(context).navigation(item.skipUrl)
        }
    }

    private fun share(context: Context, item: JDMineInfo.Menu) {
        // The dialog is shown inside apply, so it receives this fully filled ShareData.
        ShareData().apply {
            type = "link"
            // The share link is the network base URL with a fixed path and fixed query parameters
            // appended.
            link = "${JDNetwork.baseURL()}about_story?jdxl_utm_source=recommend&jdxl_utm_medium=recommend&jdxl_utm_campaign=app_download&jdxl_utm_content=recommend&jdxl_utm_term=app_download"
            image = "https://images.example/uploads/e8be2068ec094a0d8bfd225f92d18cb5.png"
            title = StringUtils.getString(R.string.share_recommend_title)
            content = StringUtils.getString(R.string.share_recommend_content)
            weiboText = StringUtils.getString(R.string.share_recommend_text)
            JDShareDialog.showDialog(context, this)
        }
    }
}
