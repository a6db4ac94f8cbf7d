/*
 * Binds one JDMemberCenterData snapshot onto the inflated member card. It fills in the avatar and
 * name, or a logged-out placeholder, then the open-status link, the tag and open-button child
 * views, either the savings row or the protocol links, the price, a colour theme and an expiry
 * badge. setData reads the current user from JDUserHelper each time it runs, so calling it again
 * after a login refreshes the card. The init block inflates the layout in the constructor, and
 * every findViewById here depends on that having happened first.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valneno.module.common.JDCommonConstants
import com.valneno.module.member.center.JDMemberRecordActivity
import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.text.SimpleDateFormat
import java.util.Locale

class JDMemberCenterUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun setData(data: JDMemberCenterData) {
        // A null status counts as non-member, so the savings row is hidden and the protocol links
        // are shown.
        val isMember = data.status?.isMember() ?: false

        // user
        val user = JDUserHelper.get.user()
        // The logged-out branch ignores data.status for the status text, and passing false makes
        // the status click go to JDUserHelper.startByLogin.
        if (user == null) {
            findViewById<QMUIRadiusImageView>(R.id.jd_member_center_photo_view).setImageResource(R.drawable.jd_member_center_user_default)
            findViewById<TextView>(R.id.jd_member_center_name_view).text = "登录/注册"
            setOpenStatus("暂未登录", false)
        } else {
            // Only a status that reports opened gets the arrow and the link to the record screen;
            // a null status takes the else branch.
            if (data.status?.isOpened() == true) {
                setOpenStatus("开通记录", true)
            } else {
                setOpenStatus("暂未开通", false)
            }
            updateUserInfo(user)
        }

        // Login is checked when the click happens, not from the user read above, so tapping the
        // name does nothing once the user is logged in.
        findViewById<TextView>(R.id.jd_member_center_name_view).onClick {
            if (!JDUserHelper.get.isLogin) {
                JDLoginActivity.startLogin(context)
            }
        }
        // tag
        findViewById<JDMemberTagView>(R.id.jd_member_center_tag_view).setAllTagStatus(
            isMember
        )

        // open
        findViewById<JDMemberOpenButtonView>(R.id.jd_member_center_open_view).setMemberOpenStatus(
            data.status
        )

        // save or protocol
        if (isMember) {
            findViewById<LinearLayout>(R.id.jd_member_center_save_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.jd_member_center_save_price_view).text =
                FormatUtil.formatPrice(data.savings)

            // INVISIBLE rather than GONE keeps the protocol row's space, so the layout does not
            // shift between member and non-member.
            findViewById<LinearLayout>(R.id.jd_member_center_protocol_layout).visibility = View.INVISIBLE

            // memberStatus "3" shows a countdown instead of an end date: daysRemaining 5 gives
            // "5天后过期", while 1, 0 or a negative value all fall to the same-day text.
            if (data.memberStatus == "3") {
                if (data.daysRemaining > 1) {
                    findViewById<TextView>(R.id.jd_member_center_date_view).text =
                        "${data.daysRemaining}天后过期"
                } else {
                    findViewById<TextView>(R.id.jd_member_center_date_view).text = "今天过期"
                }
            } else {
                // The CJK characters in the pattern are not pattern letters, so they print as they
                // are, followed by data.validate formatted in the default locale.
                findViewById<TextView>(R.id.jd_member_center_date_view).text =
                    SimpleDateFormat(
                        "有效期至yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(data.validate)
            }
        } else {
            // GONE collapses the savings row entirely, unlike the INVISIBLE used for the protocol
            // row.
            findViewById<LinearLayout>(R.id.jd_member_center_save_layout).visibility = View.GONE

            findViewById<LinearLayout>(R.id.jd_member_center_protocol_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.jd_member_center_protocol_member_view).onClick {
                QSRouters.build(context).navigation("/vip/protocol")
            }

            findViewById<TextView>(R.id.jd_member_center_protocol_private_view).onClick {
                QSRouters.build(context).navigation(JDCommonConstants.applePrivacyUrl())
            }
        }

        // price
        if (data.status?.openStatus == "2") {
            // openStatus "2" hides the price but keeps its space; any other value, including a
            // null status, shows data.price and data.discountPrice.
            findViewById<JDMemberCenterPriceView>(R.id.jd_member_center_price_view).visibility =
                View.INVISIBLE
        } else {
            findViewById<JDMemberCenterPriceView>(R.id.jd_member_center_price_view).visibility =
                View.VISIBLE
            findViewById<JDMemberCenterPriceView>(R.id.jd_member_center_price_view).setPrice(
                data.price, data.discountPrice
            )
        }

        // color
        val textColor = if (data.status?.openStatus == "4") {
            // Only openStatus "4" switches to the first colour; every other value, including a
            // null status, uses the second one.
            Color.parseColor("#838383")
        } else {
            Color.parseColor("#694D3F")
        }

        // Each themed resource repeats the same openStatus test, so the card image, button
        // background and text colour stay in step.
        val cardImg = if (data.status?.openStatus == "4") {
            R.drawable.jd_member_center_user_card_expire
        } else {
            R.drawable.jd_member_center_user_card_bg
        }
        findViewById<ImageView>(R.id.card_image_view).setImageResource(cardImg)

        val openImg = if (data.status?.openStatus == "4") {
            R.drawable.jd_member_center_open_bg_expire
        } else {
            R.drawable.jd_member_center_open_bg
        }
        findViewById<JDMemberOpenButtonView>(R.id.jd_member_center_open_view).setBackgroundResource(
            openImg
        )

        findViewById<TextView>(R.id.jd_member_center_name_view).setTextColor(textColor)

        findViewById<TextView>(R.id.jd_member_center_open_status_view).setTextColor(textColor)
        // Tinting the arrow keeps it matched to the status text colour chosen above.
        findViewById<ImageView>(R.id.open_status_arrow_view).imageTintList =
            ColorStateList.valueOf(textColor)

        findViewById<JDMemberCenterPriceView>(R.id.jd_member_center_price_view).setTextColor(
            textColor
        )

        findViewById<TextView>(R.id.protocol_tip_view).setTextColor(textColor)

        // expire tip
        if (data.status?.openStatus == "4") {
            // The badge appears for "4" and "3" with different text and tint; any other value
            // hides it with GONE.
            findViewById<TextView>(R.id.expire_tip_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.expire_tip_view).text = "已过期"
            findViewById<TextView>(R.id.expire_tip_view).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.expire_tip_view).backgroundTintList =
                ColorStateList.valueOf(textColor)
        } else if (data.status?.openStatus == "3") {
            // The "3" badge uses fixed colours that do not depend on textColor, since textColor
            // only changes for "4".
            findViewById<TextView>(R.id.expire_tip_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.expire_tip_view).text = "即将过期"
            findViewById<TextView>(R.id.expire_tip_view).setTextColor(Color.parseColor("#D6A885"))
            findViewById<TextView>(R.id.expire_tip_view).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#3B3B3B"))
        } else {
            findViewById<TextView>(R.id.expire_tip_view).visibility = View.GONE
        }
    }

    /**
     * The arrow and the click target are tied together: true shows the arrow and opens
     * JDMemberRecordActivity, and false hides it and goes through JDUserHelper.startByLogin.
     */
    private fun setOpenStatus(title: String, isArrow: Boolean) {
        findViewById<TextView>(R.id.jd_member_center_open_status_view).text = title
        findViewById<ImageView>(R.id.open_status_arrow_view).visibility = if (isArrow) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.jd_member_center_open_status_view).onClick {
            if (isArrow) {
                JDMemberRecordActivity.start(it.context)
            } else {
                JDUserHelper.startByLogin(context)
            }
        }
    }

    /**
     * setData calls this for a logged-in user, and it can also be called alone to refresh the
     * avatar and name without rebinding the rest of the card.
     */
    fun updateUserInfo(user: JDUser) {
        findViewById<QMUIRadiusImageView>(R.id.jd_member_center_photo_view).setImageURL(user.avatar)
        findViewById<TextView>(R.id.jd_member_center_name_view).text = user.name
    }

    init {
        // The layout is inflated directly into this FrameLayout, so every later findViewById
        // searches these children.
        LayoutInflater.from(context).inflate(R.layout.jd_member_center_view_user, this)
    }
}
