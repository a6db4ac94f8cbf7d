/*
 * Supplies a ViewPager2 with one JDHomeScheduleLiveFragment per ScheduleItem, keyed by liveRoomId
 * so saved fragments are kept or dropped as setNewData swaps the list.
 */
package com.valneno.module.home.main.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.module.home.main.fragment.JDHomeScheduleLiveFragment
import com.valneno.module.home.main.model.JDHomeScheduleData

class JDHomeSchedulePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val list = ArrayList<JDHomeScheduleData.ScheduleItem>()

    /**
     * A null list empties the pager, and notifyDataSetChanged makes it recheck every page.
     */
    fun setNewData(list: List<JDHomeScheduleData.ScheduleItem>?) {
        this.list.clear()
        if (null != list) this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = JDHomeScheduleLiveFragment()
        fragment.setData(list[position])
        return fragment
    }

    override fun getItemId(position: Int): Long {
        return list[position].liveRoomId
    }

    /**
     * Tells the pager whether a saved fragment's id is still in the list; together with getItemId
     * this needs liveRoomId to be unique per item.
     */
    override fun containsItem(itemId: Long): Boolean {
        return list.firstOrNull { it.liveRoomId == itemId } != null
    }

}
