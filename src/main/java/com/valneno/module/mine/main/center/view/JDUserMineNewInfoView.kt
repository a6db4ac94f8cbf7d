/*
 * Shows a grid of menu entries and hides itself when there are none. setData sizes the grid,
 * reuses or creates the list adapter, loads the entries and then triggers the adapter's integral
 * animation. The other two methods act on whichever adapter is already attached and do nothing
 * before setData has created one.
 */
package com.valneno.module.mine.main.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.valneno.module.mine.main.center.JDNewUserMineFragment
import com.valneno.module.mine.main.center.adapter.JDUserMineNewInfoAdapter
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.smileback.databinding.JdMineUserNewInfoViewBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDUserMineNewInfoView(context: Context, attrs: AttributeSet? = null) : QMUIConstraintLayout(context, attrs) {

    /**
     * Handed to the adapter only when setData first creates it, so it must be set before the first
     * setData call.
     */
    var screenAutoTracker: ScreenAutoTracker? = null

    private val binding: JdMineUserNewInfoViewBinding =
        JdMineUserNewInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(fragment: JDNewUserMineFragment, data: List<JDMineInfo.Menu>?) {
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            (binding.rvInfo.layoutManager as GridLayoutManager).spanCount = if (data.size < 5) data.size else 5
            // The adapter is created and bound once, then reused by later calls.
            val adapter =
                binding.rvInfo.adapter as JDUserMineNewInfoAdapter?
                    ?: JDUserMineNewInfoAdapter(screenAutoTracker).also { it.bindToRecyclerView(binding.rvInfo) }
            adapter.setNewData(data)
            playIntegralAnim()
        }
    }

    fun playIntegralAnim() {
        (binding.rvInfo.adapter as? JDUserMineNewInfoAdapter)?.playIntegralAnim()
    }

    fun changeCenterInfoCount() {
        (binding.rvInfo.adapter as JDUserMineNewInfoAdapter?)?.notifyDataSetChanged()
    }
}
