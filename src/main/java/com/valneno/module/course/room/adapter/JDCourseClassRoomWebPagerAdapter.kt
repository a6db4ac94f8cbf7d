/*
 * Supplies a ViewPager2 with three JDCourseClassRoomWebFragment pages, created with indices 0, 1
 * and 2.
 */
package com.valneno.module.course.room.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.course.room.JDCourseClassRoomWebFragment

class JDCourseClassRoomWebPagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
  /**
   * The fragments are created when the adapter is constructed, and createFragment returns these
   * same instances instead of new ones.
   */
  val fragments = arrayOf(
    JDCourseClassRoomWebFragment.newInstance(0),
    JDCourseClassRoomWebFragment.newInstance(1),
    JDCourseClassRoomWebFragment.newInstance(2)
  )

  override fun getItemCount(): Int {
    return fragments.size
  }

  override fun createFragment(position: Int): Fragment {
    // Position must be 0 to 2, or the array lookup throws.
    return fragments[position]
  }
}
