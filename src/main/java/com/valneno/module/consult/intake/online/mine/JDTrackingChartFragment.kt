/*
 * Pages through tracking-history curves for one type with a ViewPager2, one page per history page.
 * The page count comes from the shared view model. The pager opens on its last position, which
 * maps to page 1. The adapter builds each page as a JDTrackingChartCurveFragment and passes it
 * pageNo and typePosition in a Bundle.
 */
package com.valneno.module.consult.intake.online.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.consult.intake.online.mine.viewmodel.JDIntakeCenterMineViewModel
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentTrackingChartBinding
import com.open.qskit.extension.lazyCreateBinding

class JDTrackingChartFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding(FragmentTrackingChartBinding::class.java)
    private val vm by activityViewModels<JDIntakeCenterMineViewModel>()

    private var typePosition = 0

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        typePosition = arguments?.getInt("typePosition", 0) ?: 0

        // When the view model holds no detail yet, the count is 0 and the pager stays empty.
        val trackingTotalPageCount = vm.detailLiveData.value?.trackingTotalPageCount ?: 0
        binding.chartPager.adapter = TrackingChartAdapter(trackingTotalPageCount, typePosition, this)
        if (trackingTotalPageCount > 0) {
            // For example, with 3 pages position 2 is selected, and its fragment gets pageNo 3 - 2
            // = 1; false jumps there without a scroll animation.
            binding.chartPager.setCurrentItem(trackingTotalPageCount - 1, false)
        }
    }

    /**
     * totalCount is fixed when the adapter is built, so a change in page count needs a new
     * adapter.
     */
    class TrackingChartAdapter(val totalCount: Int, val typePosition: Int, fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount() = totalCount

        override fun createFragment(position: Int): Fragment {
            return JDTrackingChartCurveFragment().also {
                val bundle = Bundle()
                // Pages run in reverse order: the last item shows page 1
                bundle.putInt("pageNo", totalCount - position)
                bundle.putInt("typePosition", typePosition)
                it.arguments = bundle
            }
        }
    }
}
