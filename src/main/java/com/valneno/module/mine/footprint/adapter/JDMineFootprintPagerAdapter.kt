/*
 * Feeds a ViewPager2 with four footprint fragments built for indices 0 to 3.
 */
package com.valneno.module.mine.footprint.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.mine.footprint.fragment.JDMineFootPrintFragment

class JDMineFootprintPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * All four fragments are created when the adapter is built, and createFragment returns these
     * same instances; the item count is the array size, 4.
     */
    val fragments = arrayOf(
        JDMineFootPrintFragment.newInstance(0),
        JDMineFootPrintFragment.newInstance(1),
        JDMineFootPrintFragment.newInstance(2),
        JDMineFootPrintFragment.newInstance(3),
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
