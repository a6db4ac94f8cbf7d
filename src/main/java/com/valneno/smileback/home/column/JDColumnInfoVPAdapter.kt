package com.valneno.smileback.home.column

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a column screen, already built by the screen in the order of its tabs.
 */
class JDColumnInfoVPAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    // Each call gets a new page of the held page's class and arguments: the adapter asks again for a
    // page it has dropped or that a re-created screen restores, and a fragment can be added only once.
    override fun createFragment(position: Int): Fragment = fragments[position].let { page ->
        page.javaClass.getDeclaredConstructor().newInstance().apply { arguments = page.arguments?.let(::Bundle) }
    }
}
