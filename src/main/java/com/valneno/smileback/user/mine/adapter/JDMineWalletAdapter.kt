/*
 * Binds wallet entries the same way as the menu adapter: a label, an icon with a circular
 * placeholder, and a click handler. A tap redirects to login when the entry needs a session and
 * the user has none; otherwise it navigates to the entry's skip URL. There is no type check here,
 * so entries are never shared.
 */
package com.valneno.smileback.user.mine.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.kotlin.onClick

class JDMineWalletAdapter : BaseQuickAdapter<JDMineInfo.Menu, BaseViewHolder>(R.layout.jd_user_mine_item_wallet) {

    override fun convert(helper: BaseViewHolder, item: JDMineInfo.Menu?) {
        if (item == null) return
        val context = helper.itemView.context

        helper.setText(R.id.user_mine_menu_title_view, item.word)
        helper.getView<ImageView>(R.id.user_mine_menu_image_view).apply {
            this.setImageURL(JDNetwork.getImageURL(item.imgUrl), placeholder = R.drawable.jd_common_placeholder_circle)
        }

        helper.itemView.onClick {
            jumpMenu(context, item)
        }
    }

    private fun jumpMenu(context: Context, item: JDMineInfo.Menu) {
        // Login-only entries stop here and never reach the router.
        if (item.isLogin && !JDUserHelper.get.isLogin()) {
            JDLoginActivity.startLogin(context)
            return
        }

        QSRouters.build(context).navigation(item.skipUrl)
    }
}
