/*
 * Supplies ViewPager2 with five fixed page fragments that are created once in the constructor:
 * home, consult center, course center, messages and mine. createFragment and getItem return the
 * same instances, so other code can reach a page's fragment through the adapter.
 */
package com.valneno.smileback.main.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.module.consult.center.JDConsultCenterFragment
import com.valneno.module.course.main.JDCourseCenterFragment
import com.valneno.module.mine.main.center.JDNewUserMineFragment
import com.valneno.module.msg.main.JDMsgMainFragment
import com.valneno.smileback.home.main.host.JDHomeFragment

class MainAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments: Array<Fragment> = arrayOf(
        JDHomeFragment(),
        JDConsultCenterFragment(),
        JDCourseCenterFragment(),
        JDMsgMainFragment(),
        JDNewUserMineFragment()
    )

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Depends on the consult center staying at index 1; reordering the array would make this cast
     * fail.
     */
    val consultCenterFragment: JDConsultCenterFragment
        get() = fragments[1] as JDConsultCenterFragment
}
