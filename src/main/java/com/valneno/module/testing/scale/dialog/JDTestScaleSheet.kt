/*
 * Builds its only view, a white ViewPager2, from the fragment arguments each time onCreateView
 * runs. It sizes the dialog window in onStart, where the window already exists, pinning it to the
 * bottom at full width.
 */
package com.valneno.module.testing.scale.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.testing.scale.adapter.JDTestScalePagerAdapter
import com.valneno.module.testing.scale.bean.JDTestSecondDimensionsData
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Bottom sheet paging through the dimension results; arguments "data" (the list) and "position"
 * (the page shown first).
 */
class JDTestScaleSheet : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments give an empty list and page 0, so the sheet still opens, with no
        // pages.
        val list = arguments?.getParcelableArrayList<JDTestSecondDimensionsData>("data") ?: arrayListOf()
        val position = arguments?.getInt("position") ?: 0
        val pager = ViewPager2(inflater.context)
        pager.setBackgroundColor(0xFFFFFFFF.toInt())
        val adapter = JDTestScalePagerAdapter(requireActivity(), list)
        pager.adapter = adapter
        adapter.changeMoreFragment(list)
        // An out-of-range position is ignored and the pager stays on page 0; false skips the
        // scroll animation.
        if (position in list.indices) {
            pager.setCurrentItem(position, false)
        }
        return pager
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // The height is 70% of the screen, so on a screen 2000 px tall the sheet is 1400 px.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, (QMUIDisplayHelper.getScreenHeight(requireContext()) * 0.7f).toInt())
        }
    }
}
