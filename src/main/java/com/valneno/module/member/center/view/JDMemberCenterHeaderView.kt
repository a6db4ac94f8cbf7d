/*
 * Builds the member-center header: it inflates the header layout, fills the top bar with a white
 * back button, a protocol button and a share button, and wires taps on the sticky layout to
 * onStickHeaderClickListener. The host calls scroll() as content moves, which fades the top bar
 * background in and shows the sticky layout once it is fully opaque. setData() resets that fade,
 * decides through needShowStick whether the sticky layout may appear at all, and fills its price
 * and open-button views. Until setData() marks a null status or a non-member, showStick(true)
 * calls are ignored.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.smileback.R
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class JDMemberCenterHeaderView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Null means taps on the sticky layout do nothing.
     */
    var onStickHeaderClickListener: (() -> Unit)? = null

    private var shareData: ShareData? = null
    private var protocolView: View? = null

    private lateinit var shareView: View

    /**
     * Gate for showStick(true); it stays false until setData() sees a null status or a non-member,
     * so the sticky layout cannot appear before data arrives.
     */
    private var needShowStick = false

    init {

        LayoutInflater.from(context).inflate(R.layout.jd_member_center_view_header, this)

        initTopBar()

        findViewById<ConstraintLayout>(R.id.jd_member_center_stick_layout).onClick {
            onStickHeaderClickListener?.invoke()
        }

        // The sticky layout starts hidden; hiding is never blocked by needShowStick.
        showStick(false)
    }

    private fun initTopBar() {
        findViewById<QMUITopBarLayout>(R.id.jd_member_center_topbar_view).setTitle(R.string.jd_member_center_title)

        val leftView = findViewById<QMUITopBarLayout>(R.id.jd_member_center_topbar_view).addLeftImageButton(
            com.valneno.module.R.drawable.qs_left, View.generateViewId()
        )
        leftView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        leftView.onClick {
            context.dismiss()
        }

        protocolView = findViewById<QMUITopBarLayout>(R.id.jd_member_center_topbar_view).addRightImageButton(
            R.drawable.jd_member_center_protocol, View.generateViewId()
        )
        protocolView?.onClick {
            QSRouters.build(context).navigation("/vip/protocol")
        }

        shareView = findViewById<QMUITopBarLayout>(R.id.jd_member_center_topbar_view).addRightImageButton(
            R.drawable.jd_member_center_share, View.generateViewId()
        )
        shareView.visibility = View.GONE
        shareView.onClick {
            // With no share info the tap is a no-op; setData() also hides the button in that case.
            val shareData = shareData ?: return@onClick
            JDShareDialog.showDialog(context, shareData)
        }
    }

    fun showStick(show: Boolean) {
        // Only showing is gated; a request to hide always passes through.
        if (show && !needShowStick) return

        findViewById<ConstraintLayout>(R.id.jd_member_center_stick_layout).visibility = if (show) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun scroll(scrollY: Int, height: Int) {
        // A zero height means the view has not been measured yet, so there is nothing to fade
        // against.
        if (height == 0) return

        // Fraction of the fade range scrolled, capped at 1 below; e.g. height 600, background
        // height 100, scrollY 250 gives 250 / 500 = 0.5, and any scrollY of 500 or more gives 1.
        var alpha = scrollY * 1.0f / (height - findViewById<View>(R.id.jd_member_center_topbar_bg_view).height)
        if (alpha > 1) {
            alpha = 1f
        }
        findViewById<View>(R.id.jd_member_center_topbar_bg_view).alpha = alpha

        // The sticky layout shows only once the background is fully opaque and hides again as soon
        // as it is not.
        showStick(alpha == 1f)
    }

    fun setData(data: JDMemberCenterData) {
        // The background goes back to transparent on new data; the next scroll() call recomputes
        // it.
        findViewById<View>(R.id.jd_member_center_topbar_bg_view).alpha = 0f

        needShowStick = data.status.run {
            this == null || !isMember()
        }
        // Members have the sticky layout hidden at once; for non-members nothing is shown here,
        // and scroll() shows it later.
        if (!needShowStick) showStick(false)

        // The price view strikes through its first argument, so data.price appears as the
        // crossed-out price and discountPrice as the current one.
        findViewById<JDMemberCenterPriceView>(R.id.jd_member_center_stick_price_view).setPrice(
            data.price, data.discountPrice
        )
        findViewById<JDMemberOpenButtonView>(R.id.jd_member_center_stick_open_view).setMemberOpenStatus(data.status)

        shareData = data.shareInfo
        shareView.isVisible = shareData.run {
            this != null
        }
    }

}
