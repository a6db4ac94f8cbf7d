/*
 * Shows the member-privilege section as a horizontally scrolling row inside the shared list
 * layout. The title and link text are fixed at construction, not taken from data. The link opens
 * `JDMemberEquityActivity` with only a context and records no tracking event. `setData` just
 * forwards the interest list to the adapter.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.member.center.adapter.JDMemberCenterEquityAdapter
import com.valneno.module.member.center.model.JDMemberCenterEquityData
import com.valneno.module.member.equity.JDMemberEquityActivity
import com.valneno.smileback.R
import com.open.qskit.extension.onClick

class JDMemberCenterEquityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private val adapter = JDMemberCenterEquityAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_member_center_view_list, this)
        findViewById<TextView>(R.id.jd_member_center_title_view).text = "会员权益"
        findViewById<TextView>(R.id.jd_member_center_more_view).text = "更多特权"
        findViewById<TextView>(R.id.jd_member_center_more_view).onClick {
            JDMemberEquityActivity.start(context)
        }
        findViewById<RecyclerView>(R.id.jd_member_center_recycler_view).apply {
            // `SizeUtils.dp2px` turns 12dp into pixels for the screen density; for example,
            // density 3 gives 36px on each side.
            updatePadding(left = SizeUtils.dp2px(12f), right = SizeUtils.dp2px(12f))
            // With `clipToPadding` off, items scroll through the side padding instead of being cut
            // at it, so the row starts inset but can still reach the edges.
            clipToPadding = false
            isNestedScrollingEnabled = false
            // Horizontal orientation with `reverseLayout` false lays the items out left to right.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@JDMemberCenterEquityView.adapter
        }
    }

    fun setData(interests: List<JDMemberCenterEquityData>?) {
        // The list, null included, goes straight to the adapter without filtering by interest
        // type.
        adapter.setNewData(interests)
    }
}
