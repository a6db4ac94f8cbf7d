/*
 * Hosts a ViewPager2 of curve pages for one scale type. The page count is read once, from the view
 * model's trackingTotalPageCount, when the view is created. The adapter maps pager positions to
 * page numbers in reverse, so the pager opens on its last position, which is page 1.
 */
package com.valneno.module.consult.archives

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.consult.archives.viewmodel.JDIntakeCenterMineViewModel
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentTrackingChartBinding
import com.open.qskit.extension.lazyCreateBinding

class JDTrackingChartFragment : JDBaseFragment() {

    private val binding: FragmentTrackingChartBinding by lazyCreateBinding()
    private val vm: JDIntakeCenterMineViewModel by activityViewModels()
    private var typePosition: Int = 0

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        typePosition = arguments?.getInt("typePosition", 0) ?: 0
        // With no loaded detail the count is 0, so the pager stays empty and no item is selected.
        val pageSize = vm.detailLiveData.value?.trackingTotalPageCount ?: 0
        binding.chartPager.adapter = TrackingChartAdapter(pageSize, typePosition, this)
        if (pageSize > 0) {
            binding.chartPager.setCurrentItem(pageSize - 1, false)
        }
    }

    /**
     * Every page it creates gets the same typePosition; only pageNo changes with the position.
     */
    class TrackingChartAdapter(
        val totalCount: Int,
        val typePosition: Int,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return totalCount
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = JDTrackingChartCurveFragment()
            val bundle = Bundle()
            // Positions run in reverse. With totalCount 3, positions 0, 1 and 2 get pageNo 3, 2
            // and 1, so the starting position pageSize - 1 shows page 1.
            bundle.putInt("pageNo", totalCount - position)
            bundle.putInt("typePosition", typePosition)
            fragment.arguments = bundle
            return fragment
        }
    }
}
