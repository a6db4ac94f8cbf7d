/*
 * Activity for the schedule screen that, after the base class handles the created root view, reads
 * its binding and sets the title.
 */
package com.valneno.smileback.schedule.fragment

import android.view.View
import com.valneno.module.databinding.JdScheduleActivityHostBinding
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment

class JDScheduleActivity : JDBaseActivity() , QSScreenAutoTrackerByChildFragment {
    private val binding by lazyCreateBinding<JdScheduleActivityHostBinding>()
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Reading root calls the delegated property's getter here, and the returned view itself is
        // discarded.
        binding.root
        this.setTitle("日程")
    }
}
