package com.valneno.smileback.user.listen.listener

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.user.listen.listener.record.JDListenerRecordFragment
import com.valneno.smileback.user.listen.listener.setting.JDListenerSettingsFragment

/**
 * The two pages of the listener console, in the order of its tabs: settings, then records.
 */
class JDListenerPageAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            JDListenerSettingsFragment()
        } else {
            JDListenerRecordFragment()
        }
    }

    /**
     * The page already created at position, or null. FragmentStateAdapter tags its fragments "f"
     * plus the item id.
     */
    fun findFragment(position: Int): Fragment? {
        return activity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
    }
}
