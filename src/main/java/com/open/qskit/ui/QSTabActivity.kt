/*
 * Base activity that pairs a tab segment with a view pager and has no top bar. Subclasses supply
 * the page count, each page fragment and each tab's look through the three abstract methods. The
 * pager adapter and the tab-building loop both read numberOfPagers, so tabs and pages stay the
 * same in number.
 */
package com.open.qskit.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ColorUtils
import com.open.qskit.databinding.QsActivityTabBinding
import com.open.qskit.extension.lazyCreateBinding
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

abstract class QSTabActivity : QSBaseActivity(), QMUITabSegment.OnTabSelectedListener {

    private val binding by lazyCreateBinding(QsActivityTabBinding::class.java, this)

    abstract fun numberOfPagers(): Int

    abstract fun pagerAtIndex(index: Int): QSBaseFragment

    abstract fun tabAtIndex(index: Int,builder: QMUITabBuilder): QMUITabBuilder

    override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * The adapter must be set before notifyDataSetChanged runs, because that method dereferences
     * it with a non-null assertion.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.qsMainPager.adapter = QSTabAdapter(supportFragmentManager)
        binding.qsMainPager.setPageMargin(10)
        binding.qsMainTab .setupWithViewPager(binding.qsMainPager, false)
        binding.qsMainTab.setBorderColor(ColorUtils.setAlphaComponent(Color.BLACK,0.2f))
        binding.qsMainTab.addOnTabSelectedListener(this)
        notifyDataSetChanged()
    }

    /**
     * Clears and rebuilds every tab from the subclass callbacks, then refreshes the tab segment
     * and the pager. Call it only after onViewCreated.
     */
    fun notifyDataSetChanged(){
        binding.qsMainTab.reset()
        for (index in 0 ..< numberOfPagers()){
            var builder = binding.qsMainTab.tabBuilder()
            builder = tabAtIndex(index,builder)
            binding.qsMainTab.addTab(builder.build(this))
        }
        binding.qsMainTab.notifyDataChanged()
        binding.qsMainPager.adapter!!.notifyDataSetChanged()
    }

    override fun canDragBack(context: Context, dragDirection: Int, moveEdge: Int): Boolean {
        return false
    }

    /**
     * Inner class, so its count and pages come straight from the subclass overrides.
     */
    inner class QSTabAdapter(fm: FragmentManager) :
        QMUIFragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return numberOfPagers()
        }

        override fun createFragment(position: Int): QMUIFragment {
            return pagerAtIndex(position)
        }

    }



    /**
     * Empty tab callbacks, left open for subclasses to override.
     */
    override fun onDoubleTap(index: Int) {
    }

    override fun onTabReselected(index: Int) {

    }

    override fun onTabSelected(index: Int) {
    }

    override fun onTabUnselected(index: Int) {
    }


}
