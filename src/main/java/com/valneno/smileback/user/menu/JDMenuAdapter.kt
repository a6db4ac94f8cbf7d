/*
 * Renders a settings menu list and routes taps on its entries. Type 0 rows use the section layout
 * and get no binding, while type 1 rows are filled in convert from the wrapped Item: a subtitle
 * that is a red dot, a badge count or a number with a unit, an optional right icon and note, a
 * trailing image, and a divider. handleItem takes a tapped Item and its host activity, checks the
 * type first and then the link and title, and opens a screen, a share dialog or a web page.
 */
package com.valneno.smileback.user.menu

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.msg.list.JDMsgListActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.user.about.JDAboutActivity
import com.valneno.smileback.user.menu.model.Item
import com.valneno.smileback.user.menu.model.MenuItem
import com.valneno.smileback.user.password.activity.JDForgetPasswordActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.show

class JDMenuAdapter : BaseMultiItemQuickAdapter<MenuItem, BaseViewHolder>(null) {
    init {
        // The itemType of each MenuItem picks the layout: 0 for the section row, 1 for the entry
        // row.
        this.addItemType(0, R.layout.menu_section)
        this.addItemType(1, R.layout.menu_item)
    }

    /**
     * Only type 1 rows are bound here, so section rows keep whatever their layout shows.
     */
    override fun convert(h: BaseViewHolder, i: MenuItem?) {

        // item
        if (i?.itemType == 1) {
            val item = i.item

            val title = h.getView<TextView>(R.id.menu_item_title)
            title.text = item.title
            val resources = title.context.resources

            // subtitle
            val sub = h.getView<TextView>(R.id.menu_item_sub)
            // The subtitle is shown if any one of bubble, number, unit, round_remind or subtitle
            // is set, and hidden otherwise.
            if (item.bubble > 0 || (item.number > 0F) || (!TextUtils.isEmpty(item.unit)) || (item.round_remind) || (!TextUtils.isEmpty(item.subtitle))) {
                sub.visibility = View.VISIBLE
                // 是否是未读消息数字，未读数字增加背景样式
                if (item.round_remind) {
                    sub.text = ("•")
                    sub.setBackgroundColor(Color.TRANSPARENT)
                    sub.setPadding(0, 0, 0, 0)
                    sub.setTextColor(Color.RED)
                    sub.setTextSize(20f)
                } else {
                    // Message rows show the bubble count even when a unit is set; for other rows,
                    // the number and unit are added only when the unit is non-empty.
                    val isMsg = (item.type != null) && (item.type == "message")
                    val p = StringBuilder()
                    if (!TextUtils.isEmpty(i.item.subtitle)) {
                        p.append(i.item.subtitle)
                        p.append(" ")
                    }
                    if (isMsg) {
                        p.append(item.bubble)
                    } else if (!TextUtils.isEmpty(item.unit)) {
                        // Whole numbers drop the decimal part: 3.0 with unit "km" gives "3km",
                        // while 2.5 gives "2.5km".
                        if (item.number % 1.0 == 0.toDouble()) {
                            p.append(item.number.toInt())
                        } else {
                            p.append(item.number)
                        }
                        p.append(item.unit)
                    }
                    sub.text = p.toString()
                    // Message rows get the badge drawable and a padding of 1dp; at a density of 2
                    // that is 2px, so the padding is 10px on the sides and 2px on top and bottom.
                    val padding = if (isMsg) {
                        val temp = SizeUtils.dp2px(1f)
                        sub.setBackgroundResource(R.drawable.background_badge)
                        temp
                    } else {
                        sub.setBackgroundColor(Color.TRANSPARENT)
                        0
                    }
                    sub.setPadding(padding * 5, padding, padding * 5, padding)
                    sub.setTextSize(14f)
                    sub.setTextColor(resources.getColor(R.color.button))
                }
            } else {
                sub.visibility = View.GONE
            }

            // right icon
            val right_icon = h.getView<ImageView>(R.id.menu_item_right_icon)
            // An empty URL hides the icon, so the row keeps no space for it.
            val r_path = JDXLClient.getImageURL(item.note_icon)
            if (TextUtils.isEmpty(r_path)) {
                right_icon.visibility = View.GONE
            } else {
                right_icon.visibility = View.VISIBLE
                Glide.with(right_icon.context).load(r_path).into(right_icon)
            }

            // right title
            val right_title = h.getView<TextView>(R.id.menu_item_right_title)
            if (TextUtils.isEmpty(item.note)) {
                right_title.visibility = View.GONE
            } else {
                right_title.visibility = View.VISIBLE
                right_title.text = item.note
            }

            // right arrow
            val arrow = h.getView<ImageView>(R.id.menu_item_arrow)
            val path = JDXLClient.getImageURL(item.image)
            // Clearing the Glide request when there is no URL keeps a recycled view from later
            // showing the image of an earlier row.
            if (path != null) {
                Glide.with(arrow.context).load(path).into(arrow)
            } else {
                Glide.with(arrow.context).clear(arrow)
                arrow.setImageDrawable(null)
            }

            // line
            val line = h.getView<View>(R.id.menu_item_line)
            // The next row's data index is adapterPosition minus the header count plus one. With
            // one header, adapterPosition 3 is data index 2, so index 3 is checked. Past the end,
            // the value is null and the line is hidden, so a divider appears only between two
            // entries.
            val i_value = if (h.adapterPosition - getHeaderLayoutCount() + 1 <= data.size - 1) data[(h.adapterPosition - getHeaderLayoutCount() + 1)] else null
            line.visibility = if (i_value != null && i_value.itemType == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns without effect if either argument is null. The type check runs before the link
     * check, so a typed item is never opened by its link.
     */
    fun handleItem(item: Item?, vc: JDBaseActivity?) {
        if ((item == null) || (vc == null)) {
            return
        }
        if (!TextUtils.isEmpty(item.type) && (item.type == "message" || item.type == "share" || item.type == "settings")) {
            if (item.type == "message") {
                vc.show(JDMsgListActivity::class.java)
            } else {
                val recommend = ShareData()
                recommend.type = "link"
                // The link is the web base URL plus a fixed path and tracking query.
                recommend.link = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB) + "about_story?jdxl_utm_source=recommend&jdxl_utm_medium=recommend&jdxl_utm_campaign=app_download&jdxl_utm_content=recommend&jdxl_utm_term=app_download"
                recommend.title = vc.getString(R.string.share_recommend_title)
                recommend.content = vc.getString(R.string.share_recommend_content)
                recommend.weiboText = vc.getString(R.string.share_recommend_text)
                JDShareDialog.showDialog(vc, recommend)
            }
        } else if (!TextUtils.isEmpty(item.link)) {
            val link = item.link
            // A prefix match lets links with a query string through, such as the local about
            // entry.
            if (link.startsWith("/landings/users_about")) {
                vc.show(JDAboutActivity::class.java)
            } else if ("修改密码" == item.title) {
                if (JDUserHelper.get.isLogin()) {
                    JDForgetPasswordActivity.start(vc, JDUserHelper.get.phone(), JDUserHelper.get.nationCode(), "setPwdType")
                } else {
                    UIUtils.makeToast(Utils.getApp(), R.string.auth_modify_password_by_logout)
                }
            } else {
                WebActivity.showWeb(item.link, vc)
            }
        }
    }
}
