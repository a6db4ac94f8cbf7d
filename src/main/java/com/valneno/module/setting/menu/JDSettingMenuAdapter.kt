/*
 * Renders settings rows of two view types, 0 for a section and 1 for a text row, and resolves what
 * a tapped row does. convert fills only text rows. It picks a dot, a subtitle or badge text, or
 * nothing for the right side, shows the optional note text and icon, and sets the arrow image. It
 * hides the divider unless the next row is also a text row. handleItem is independent of the list
 * data: it turns an Item's type, link and title into an activity launch, a share dialog, the
 * password screen or router navigation on the given activity.
 */
package com.valneno.module.setting.menu

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.msg.list.JDMsgListActivity
import com.valneno.smileback.user.menu.model.Item
import com.valneno.smileback.user.menu.model.MenuItem
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.databinding.JdSettingMenuItemTextBinding
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.user.password.activity.JDForgetPasswordActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil

/**
 * Null initial data leaves the list empty until the activity calls setNewData.
 */
class JDSettingMenuAdapter : BaseMultiItemQuickAdapter<MenuItem, BaseViewHolder>(null) {

    init {
        // 0: section, 1: text item
        addItemType(0, R.layout.jd_setting_menu_item_section)
        addItemType(1, R.layout.jd_setting_menu_item_text)
    }

    override fun convert(helper: BaseViewHolder, item: MenuItem?) {
        // Section rows (type 0) get no binding here, so their layout is shown as inflated.
        if (item == null || item.itemType != 1) {
            return
        }

        val menu = item.item
        val binding: JdSettingMenuItemTextBinding = helper.itemView.findBinding()
        binding.menuItemTitle.text = menu.title

        // round_remind wins over every count or subtitle: the dot shows and the subtitle text is
        // hidden.
        if (menu.round_remind) {
            binding.dotView.visibility = View.VISIBLE
            binding.menuItemSub.visibility = View.GONE
        } else if (!(menu.bubble > 0 || menu.number > 0 || !TextUtils.isEmpty(menu.unit) || !TextUtils.isEmpty(menu.subtitle))) {
            binding.dotView.visibility = View.GONE
            binding.menuItemSub.visibility = View.GONE
        } else {
            binding.dotView.visibility = View.GONE
            binding.menuItemSub.visibility = View.VISIBLE

            val isMessage = menu.type != null && menu.type == "message"
            val infoBuilder = StringBuilder()
            if (!TextUtils.isEmpty(menu.subtitle)) {
                infoBuilder.append(menu.subtitle)
            }

            if (!TextUtils.isEmpty(menu.subtitle)) {
                infoBuilder.append(" ")
            }

            // Message rows show the bubble count. Other rows show number plus unit only when unit
            // is non-empty, and otherwise only the subtitle. For example, subtitle "Paid" with
            // bubble 4 on a message row gives "Paid 4". Number 2.0 with unit "h" gives "2h", and
            // 2.5 gives "2.5h".
            if (isMessage) {
                infoBuilder.append(menu.bubble)
            } else if (!TextUtils.isEmpty(menu.unit)) {
                // A whole-valued number is printed as an Int, so it drops its ".0".
                if (menu.number % 1.0 == 0.0) {
                    infoBuilder.append(menu.number.toInt())
                } else {
                    infoBuilder.append(menu.number)
                }
                infoBuilder.append(menu.unit)
            }

            binding.menuItemSub.text = infoBuilder.toString()

            // Non-message rows get a transparent background and zero padding. This clears any
            // badge background and padding that a recycled view may still carry from a message
            // row. Message rows get 5dp horizontal and 1dp vertical padding around the badge
            // drawable.
            val dp1 = if (isMessage) {
                SizeUtils.dp2px(1f)
            } else {
                binding.menuItemSub.setBackgroundColor(Color.TRANSPARENT)
                0
            }

            if (isMessage) {
                binding.menuItemSub.setBackgroundResource(R.drawable.jd_setting_menu_badge_bg)
            }

            binding.menuItemSub.setPadding(dp1 * 5, dp1, dp1 * 5, dp1)

        }

        val icon = binding.menuItemRightIcon
        // Each visibility is set in both branches, so recycled rows don't keep the state of a
        // previous item.
        if (TextUtils.isEmpty(menu.note_icon)) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.loadImage(menu.note_icon)
        }

        val rightTitle = binding.menuItemRightTitle
        if (TextUtils.isEmpty(menu.note)) {
            rightTitle.visibility = View.GONE
        } else {
            rightTitle.visibility = View.VISIBLE
            rightTitle.text = menu.note
        }

        val arrowIcon = binding.menuItemArrow
        // A null or blank image falls back to the bundled arrow drawable.
        if (menu.image.isNullOrBlank()) {
            arrowIcon.setImageResource(R.drawable.jd_setting_menu_arrow)
        } else {
            arrowIcon.loadImage(menu.image)
        }

        val dividerLine = binding.menuItemLine
        // Checks the next entry in data, at adapter position minus header count, plus one. With no
        // headers and 4 rows, position 2 checks data[3]. Position 3 would check index 4, which is
        // past the end, so the last row gets no line. The line is also hidden before a section
        // row.
        val dividerItem =
            if (helper.adapterPosition - headerLayoutCount + 1 <= data.size - 1) data[helper.adapterPosition - headerLayoutCount + 1] else null
        dividerLine.visibility =
            if (dividerItem == null || dividerItem.itemType != 1) View.GONE else View.VISIBLE
    }

    /**
     * 处理item，页面跳转
     */
    fun handleItem(item: Item?, activity: JDBaseActivity?) {
        // Does nothing when either item or activity is null. Inside the block, this refers to the
        // activity, so show and getString run on it.
        item?.apply {
            activity?.apply {
                // Type wins over link. A message type opens JDMsgListActivity, share and settings
                // both open the share dialog, and any other type falls through to the link check.
                if (!TextUtils.isEmpty(item.type) && (item.type == "message" || item.type == "share" || item.type == "settings")) {
                    if (item.type == "message") {
                        show(JDMsgListActivity::class.java)
                    } else {
                        val data = ShareData()
                        data.type = "link"
                        val builder = StringBuilder()
                        // The shared link is the web base URL plus the about_story path and fixed
                        // tracking query parameters.
                        builder.append(JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB)).append("about_story")
                        builder.append("?jdxl_utm_source=recommend&jdxl_utm_medium=recommend&jdxl_utm_campaign=app_download&jdxl_utm_content=recommend&jdxl_utm_term=app_download")
                        data.link = builder.toString()
                        data.title = getString(R.string.share_recommend_title)
                        data.content = getString(R.string.share_recommend_content)
                        data.weiboText = getString(R.string.share_recommend_text)
                        JDShareDialog.showDialog(this, data)
                    }
                } else if (!TextUtils.isEmpty(item.link)) {
                    // This one title goes to JDForgetPasswordActivity with the user's phone and
                    // nation code instead of its link. Logged-out users get a toast instead.
                    if ("修改密码" == item.title) {
                        if (JDUserHelper.get.isLogin) {
                            JDForgetPasswordActivity.start(
                                this,
                                JDUserHelper.get.phone(),
                                JDUserHelper.get.nationCode(),
                                "setPwdType"
                            )
                        } else {
                            QSToastUtil.show(R.string.auth_modify_password_by_logout)
                        }
                    } else {
                        // Any other linked item is handed to QSRouters with its link as the route.
                        QSRouters.build(this)
                            .navigation(item.link)
                    }
                }
            }
        }

    }
}
