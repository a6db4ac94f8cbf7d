/*
 * Shows the membership card on the mine page from a JDMemberCenterStatusData. setData hides the
 * whole view unless data is present and ifShow is true. Otherwise it picks the opened layout for
 * status 2 or 3, or the unopened layout for any other status, and fills in texts, colors,
 * background and image for that status. The constructor inflates the layout and calls
 * setData(null), so the card stays hidden until a caller passes data. Each setData call also sets
 * the click handler, which tracks the click when screenAutoTracker is set and then either shows a
 * toast or opens the web VIP page.
 */
package com.valneno.module.mine.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDMineMemberView : FrameLayout {

    /**
     * Optional; while it is null, clicks on the card are not tracked.
     */
    var screenAutoTracker: ScreenAutoTracker? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.jd_mine_view_member, this);
        setData(null)
    }

    fun setData(data: JDMemberCenterStatusData?) {

        if (data == null || !data.ifShow) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE

        // open status: "0" sale closed, "1" not opened, "2" opened, "3" about to expire, "4" expired
        val openStatus = data.openStatus ?: "1"
        val formatPrice = FormatUtil.formatPrice(data.saveAmount)
        // A null openStatus falls back to "1", so a missing status is shown as not opened, with
        // the open button.
        if (openStatus == "2" ||
            openStatus == "3") {
            findViewById<ConstraintLayout>(R.id.member_opened_layout).visibility = View.VISIBLE;
            findViewById<ConstraintLayout>(R.id.member_unopened_layout).visibility = View.GONE;
            // The opened card shows the saved amount; for status 3 an expiry note in parentheses
            // is appended below.
            val sb = StringBuilder("已为您节省${formatPrice}元")
            if (openStatus == "2") {
                findViewById<TextView>(R.id.look_view).setText("立即查看")
            } else {
                findViewById<TextView>(R.id.look_view).setText("立即续费")
                sb.append("（")
                val days = data.daysRemaining
                // Zero or negative daysRemaining also reads as expiring today; e.g. daysRemaining
                // 5 appends 5天后过期 inside the parentheses.
                if (days <= 1) {
                    sb.append("今天")
                } else {
                    sb.append(days)
                    sb.append("天后")
                }
                sb.append("过期）")
            }
            findViewById<TextView>(R.id.save_view).setText(sb)
        } else {
            findViewById<ConstraintLayout>(R.id.member_opened_layout).visibility = View.GONE;
            findViewById<ConstraintLayout>(R.id.member_unopened_layout).visibility = View.VISIBLE;
            findViewById<TextView>(R.id.description_view).visibility = View.VISIBLE;
            // In the unopened layout, status 4 offers renewal at full alpha, 0 shows the sold-out
            // label at alpha 0.3, and any other status (1 or unknown) offers opening at full
            // alpha.
            if (openStatus == "4") {
                findViewById<TextView>(R.id.title_view).text = "会员已过期"
                findViewById<TextView>(R.id.description_view).text = "已为您节省${formatPrice}元"
                findViewById<TextView>(R.id.open_view).text = "立即续费"
                findViewById<TextView>(R.id.open_view).alpha = 1.0f
            } else if (openStatus == "0") {
                findViewById<TextView>(R.id.title_view).text = "开通会员"
                findViewById<TextView>(R.id.description_view).text = "预计可省${formatPrice}元"
                findViewById<TextView>(R.id.open_view).text = "已停售"
                findViewById<TextView>(R.id.open_view).alpha = 0.3f
            } else {
                findViewById<TextView>(R.id.title_view).text = "开通会员"
                findViewById<TextView>(R.id.description_view).text = "预计可省${formatPrice}元"
                findViewById<TextView>(R.id.open_view).text = "立即开通"
                findViewById<TextView>(R.id.open_view).alpha = 1.0f
            }
            // Expired cards switch both texts to the second color and the button to the expire
            // background; all other unopened states keep the first color and the normal
            // background.
            var color = Color.parseColor("#694D3F");
            if (openStatus == "4") {
                color = Color.parseColor("#838383");
                findViewById<TextView>(R.id.open_view)
                    .setBackgroundResource(R.drawable.jd_member_center_stick_open_bg_expire)
            } else {
                findViewById<TextView>(R.id.open_view)
                    .setBackgroundResource(R.drawable.jd_member_center_stick_open_bg)
            }
            findViewById<TextView>(R.id.title_view).setTextColor(color);
            findViewById<TextView>(R.id.description_view).setTextColor(color);
        }
        // The image depends only on status 4, so it is set after both layout branches.
        if (openStatus == "4") {
            findViewById<ImageView>(R.id.image_view).setImageResource(R.drawable.jd_mine_member_expire);
        } else {
            findViewById<ImageView>(R.id.image_view).setImageResource(R.drawable.jd_mine_member);
        }
        // The handler captures this call's openStatus: status 0 shows the not-on-sale toast and
        // returns before navigating, while any other status opens the web URL built for /vip.
        this.onClick {
            screenAutoTracker?.let {
                JDTrackButtonClick.track(it, "会员区域")
            }
            if (openStatus == "0") {
                QSToastUtil.show("会员停售中，后续开售敬请期待")
                return@onClick
            }
            QSRouters.build(context).navigation(JDNetwork.getWebURL("/vip"))
        };

    }

}
