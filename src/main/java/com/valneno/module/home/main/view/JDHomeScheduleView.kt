/*
 * Shows a list of calendar activities with a link to the full calendar, and hides itself when
 * there is nothing to show. setData reports the list to the tracker and fills an adapter that it
 * creates lazily. setBus listens for live appointment events and updates matching rows in that
 * same adapter, so events arriving before setData has built the adapter change nothing.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.home.calendar.JDHomeCalendarActivity
import com.valneno.module.home.calendar.JDHomeCalendarItem
import com.valneno.module.home.main.adapter.JDHomeItemScheduleAdapter
import com.valneno.smileback.databinding.JdHomeViewScheduleBinding
import com.valneno.smileback.live.live.event.JDLiveAppointmentEvent
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinFrameLayout
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeScheduleView(
    context: Context, attrs: AttributeSet? = null
) : QSSkinFrameLayout(context, attrs) {

    /**
     * Inflated with attach set to true, so the layout becomes this view's own child.
     */
    private val binding: JdHomeViewScheduleBinding =
        inflateBinding(JdHomeViewScheduleBinding::class.java, LayoutInflater.from(context), this, true)
    /**
     * Created on the first non-empty setData and reused afterwards, so the exposure helper passed
     * on later calls is ignored.
     */
    private var adapter: JDHomeItemScheduleAdapter? = null

    init {
        // The click is tracked before the calendar screen opens, using the clicked view's context.
        binding.scheduleAllView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "点击全部活动")
            JDHomeCalendarActivity.start(it.context)
        }
    }

    fun setData(list: List<JDHomeCalendarItem>?, exposureHelper: QSTrackerExposure) {
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // Reports what is shown: for three items, number is 3 and content holds the three names
        // joined by commas.
        QSTrackerSensorsClick.track(this, "ServerAction") {
            put("content_title", "活动日历")
            put("number", list.size)
            put("content", list.map { it.name }.joinToString(","))
        }
        (adapter ?: JDHomeItemScheduleAdapter(exposureHelper).also {
            binding.recyclerView.adapter = it
            adapter = it
        }).submitList(list)
    }

    fun setBus(bus: QSRxBus) {
        // Mark the matching live item as enrolled once an appointment is made
        val disposable = QSRxBus.mBus.ofType(JDLiveAppointmentEvent::class.java).io().main().subscribe {
            // Runs on the main thread after subscribing on io; with no adapter yet, the event is
            // dropped.
            adapter?.apply {
                items.forEachIndexed { index, data ->
                    data as JDHomeCalendarItem
                    data.apply {
                        if (id == it.liveId) {
                            liveEnrolled = 1
                            // Every item whose id matches is updated, for example a userCount of 5
                            // becomes 6, and only that row is redrawn.
                            userCount += 1
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }
        // The subscription's lifetime follows the given bus's disposables, not this view's
        // attachment.
        bus.disposables.add(disposable)
    }
}
