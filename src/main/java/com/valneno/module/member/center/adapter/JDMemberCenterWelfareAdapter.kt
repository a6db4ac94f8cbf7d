/*
 * Shows the member center's extra-benefit entries as list rows and handles taps on them. setData
 * stores the member-center payload and passes its moreInterest list to the adapter. convert then
 * uses the stored status, together with login state, to show either the claim button or the
 * subtitle. Types "4" and "5" each get their own icon, colour and button label. A tap first sends
 * an analytics event when the host supports it, then opens the gift screen for type "4", or the
 * profile editor for type "5" when no birthday is set.
 */
package com.valneno.module.member.center.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.module.member.center.model.JDMemberCenterEquityData
import com.valneno.module.member.gift.JDMemberGiftActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.user.edit.JDUserEditActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDMemberCenterWelfareAdapter :
    BaseQuickAdapter<JDMemberCenterEquityData, BaseViewHolder>(R.layout.jd_member_center_item_welfare) {

    /**
     * Set only by setData; while it is null, isMember is false, so every row shows its subtitle
     * instead of the claim layout.
     */
    private var centerData: JDMemberCenterData? = null

    override fun convert(helper: BaseViewHolder, item: JDMemberCenterEquityData?) {
        if (item == null) {
            return
        }

        val titleTextView = helper.getView<TextView>(R.id.itemWelfareTitleTextView)
        val textTextView = helper.getView<TextView>(R.id.jd_member_center_text_view)
        val receiveTextView = helper.getView<TextView>(R.id.jd_member_center_receive_text_view)
        val receiveLayout = helper.getView<ViewGroup>(R.id.jd_member_center_receive_layout)

        titleTextView.text = item.title
        textTextView.text = item.subtitle

        // Both conditions must hold, so a logged-in user whose status is missing or not a member
        // is shown the non-member layout.
        val isMember =
            JDUserHelper.get.isLogin() && centerData?.status?.isMember() == true

        // INVISIBLE rather than GONE keeps each view's space in the row, so the row is the same
        // size in both states.
        textTextView.visibility = if (isMember) View.INVISIBLE else View.VISIBLE
        receiveLayout.visibility = if (isMember) View.VISIBLE else View.INVISIBLE

        if (item.interestType == "4") {
            helper.setImageResource(
                R.id.jd_member_center_image_view,
                R.drawable.jd_member_center_welfare_libao
            )

            val color = Color.parseColor("#886E4E")
            titleTextView.setTextColor(color)
            textTextView.setTextColor(color)
            receiveLayout.setBackgroundColor(color)

            // The button label follows ifReceive: one label once the gift was received, another
            // while it is still claimable.
            receiveTextView.text = if (item.ifReceive) "查看地址" else "去领取"
        } else if (item.interestType == "5") {
            helper.setImageResource(
                R.id.jd_member_center_image_view,
                R.drawable.jd_member_center_welfare_shengri
            )

            val color = Color.parseColor("#A87464")
            titleTextView.setTextColor(color)
            textTextView.setTextColor(color)
            receiveLayout.setBackgroundColor(color)

            // The birthday label comes from the cached user, not from the item; if there is no
            // cached user, birthday is null and the "set" label is shown.
            val user = JDUserHelper.get.user()
            val birthday = user?.birthday
            if (birthday.isNullOrBlank()) {
                receiveTextView.text = "去设置"
            } else {
                receiveTextView.text = "已设置"
                // This eight-digit value is read as ARGB, giving the same colour with a leading
                // alpha byte, so the already-set state gets a translucent background.
                receiveLayout.setBackgroundColor(Color.parseColor("#4CA87464"))
            }
        }

        helper.itemView.onClick {
            // Tracking runs only when the host context implements ScreenAutoTracker, but the
            // navigation below runs either way.
            if (it.context is ScreenAutoTracker) {
                JDTrackAdvertisingClick.track(it.context as ScreenAutoTracker) {
                    putContent(item.interestId, item.title, "福利")
                }
            }

            // Assumes the row is hosted by a QSBaseActivity; any other context makes this cast
            // throw ClassCastException.
            val activity = it.context as QSBaseActivity
            if (item.interestType == "4") {
                JDMemberGiftActivity.start(
                    activity,
                    item.title,
                    item.interestId,
                    item.interestType
                )
            } else if (item.interestType == "5") {
                // A visible claim layout means the user is a member, so non-members tapping a
                // birthday row get nothing; members whose birthday is already set also get
                // nothing.
                if (receiveLayout.visibility == View.VISIBLE) {
                    val user = JDUserHelper.get.user()
                    if (user != null && user.birthday.isNullOrBlank()) {
                        JDUserEditActivity.start(activity)
                    }
                }
            }
        }
    }

    /**
     * Stored before setNewData because the rebinding it triggers reads centerData to decide member
     * state.
     */
    fun setData(data: JDMemberCenterData) {
        this.centerData = data

        setNewData(data.moreInterest)
    }
}
