/*
 * Shows a two-column grid of welfare items under a fixed title, backed by one adapter kept for the
 * view's lifetime. setData hands the model to that adapter. receiveGift and setBirthday then
 * change or redraw the items setData last supplied and call notifyDataSetChanged.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.member.center.adapter.JDMemberCenterWelfareAdapter
import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.smileback.R

class JDMemberCenterWelfareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The property initializer runs before init, so the adapter exists when init attaches it to
     * the RecyclerView.
     */
    private val adapter = JDMemberCenterWelfareAdapter()

    fun setData(data: JDMemberCenterData) {
        adapter.setData(data)
    }

    // marks the gift entries (interest type "4") as received
    fun receiveGift() {
        // Items are changed in place, and a full refresh follows because the changed positions are
        // not tracked.
        for (item in adapter.getData()) {
            if (item.interestType == "4") {
                item.ifReceive = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setBirthday() {
        // This only redraws; any birthday change must already be in the adapter's items.
        adapter.notifyDataSetChanged()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_member_center_view_list, this)
        // title
        findViewById<TextView>(R.id.jd_member_center_title_view).text = "更多福利"
        findViewById<TextView>(R.id.jd_member_center_more_view).visibility = View.GONE

        // recycler view
        val recyclerView = findViewById<RecyclerView>(R.id.jd_member_center_recycler_view)
        // Sets 10dp of horizontal padding, converted to pixels, and keeps the top and bottom
        // padding from the layout.
        val padding = SizeUtils.dp2px(10F)
        recyclerView.setPadding(padding, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
        // With nested scrolling off, the grid does not scroll on its own and moves with its
        // scrolling parent instead.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
    }
}
