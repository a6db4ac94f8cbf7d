/*
 * Shows the member-center coupon section: a titled vertical list from the shared list layout, plus
 * a link that opens the coupon list activity. The constructor wires the link and one adapter into
 * the RecyclerView. `setData` must then be called with a `JDMemberCenterData` to set the title,
 * decide whether the link shows and pass the data to the adapter.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.member.center.adapter.JDMemberCenterCouponAdapter
import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.module.member.coupon.JDMemberCouponListActivity
import com.valneno.smileback.R
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick

class JDMemberCenterCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private val adapter = JDMemberCenterCouponAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_member_center_view_list, this)
        findViewById<TextView>(R.id.jd_member_center_more_view).text = "查看详情"
        // The title sent to the activity is read from the title view when the link is clicked, so
        // it carries whatever `setData` last wrote there.
        findViewById<TextView>(R.id.jd_member_center_more_view).onClick {
            JDMemberCouponListActivity.start(
                it.context,
                this@JDMemberCenterCouponView.findViewById<TextView>(R.id.jd_member_center_title_view).text.toString()
            )
        }
        findViewById<RecyclerView>(R.id.jd_member_center_recycler_view).apply {
            // Nested scrolling is turned off so the list does not scroll on its own inside a
            // scrolling parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = this@JDMemberCenterCouponView.adapter
        }
    }

    fun setData(data: JDMemberCenterData) {
        // The title comes from the last interest whose `interestType` is "1". With matches A then
        // B, the title becomes B. A null list or no match sets the text to null.
        findViewById<TextView>(R.id.jd_member_center_title_view).text =
            data.interests?.lastOrNull { it.interestType == "1" }?.title
        // The link shows only when the user is logged in and `status` reports opened. A null
        // `status` hides it.
        findViewById<TextView>(R.id.jd_member_center_more_view).isVisible =
            JDUserHelper.get.isLogin() && data.status?.isOpened() == true
        // Unlike the course sections, this adapter receives the whole data object rather than one
        // list from it.
        adapter.setData(data)
    }
}
