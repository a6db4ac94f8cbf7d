package com.valneno.smileback.consult.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.consult.main.find.JDConsultantFindFragment
import com.valneno.smileback.consult.main.recommend.main.JDConsultantRecommendFragment
import com.valneno.smileback.consult.main.said.JDConsultantSaidFragment

class JDHomeConsultantPagerAdapter(activity: JDBaseActivity) : FragmentStateAdapter(activity) {

    /**
     * Created once and kept, so getFragment returns the same instances the pager shows.
     */
    private val fragments by lazy {
        listOf<Fragment>(
            JDConsultantRecommendFragment(),
            JDConsultantFindFragment(),
            JDConsultantSaidFragment(),
        )
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0..2 throw IndexOutOfBoundsException.
        return fragments[position]
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

}
