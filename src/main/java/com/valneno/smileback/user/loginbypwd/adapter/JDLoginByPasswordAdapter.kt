package com.valneno.smileback.user.loginbypwd.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.user.loginbypwd.fragment.JDLoginByPasswordFragment

/**
 * Two pages: phone login at 0, e-mail login at 1. Each page is made once and kept, so the screen
 * can hand values to a page before its view exists.
 */
class JDLoginByPasswordAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = SparseArray<JDLoginByPasswordFragment>(2)

    fun getItem(position: Int): JDLoginByPasswordFragment {
        var fragment = fragments.get(position)
        if (fragment == null) {
            fragment = JDLoginByPasswordFragment.newInstance(position == 0)
            fragments.put(position, fragment)
        }
        return fragment
    }

    override fun createFragment(position: Int): Fragment = getItem(position)

    override fun getItemCount(): Int = 2
}
