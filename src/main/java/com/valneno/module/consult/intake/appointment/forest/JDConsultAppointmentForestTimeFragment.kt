/*
 * Shows an appointment time picker. When the view is created, it requests schedule data through
 * the view model using progressId, store and target, then fills a day list. For the chosen day it
 * fills three interval lists (am, pm, night), or shows a full label in place of each empty one.
 * Picking a day or an interval calls changedListener, and the host reads the result through
 * getSelectData. The three interval adapters share one listener, so a pick in one list clears the
 * other two.
 */
package com.valneno.module.consult.intake.appointment.forest

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.IntentUtils
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeDayAdapter
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeIntervalAdapter
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdConsultAppointmentFragmentForestTimeBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDConsultAppointmentForestTimeFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding(JdConsultAppointmentFragmentForestTimeBinding::class.java)
    private val viewModel: JDConsultAppointmentForestTimeViewModel by viewModels()
    /**
     * Shared by all three interval adapters: the adapter that reports a pick keeps its selection,
     * the other two are cleared, and the host is told. It is declared before the adapters because
     * they receive it at construction, and Kotlin property initializers run in declaration order.
     */
    private val timeSelectListener: (JDConsultAppointmentTimeIntervalAdapter) -> Unit = {
        if (it != amAdapter) {
            amAdapter.selectInterval = null
        }
        if (it != pmAdapter) {
            pmAdapter.selectInterval = null
        }
        if (it != nightAdapter) {
            nightAdapter.selectInterval = null
        }
        onChangedButton()
    }
    private val amAdapter = JDConsultAppointmentTimeIntervalAdapter(timeSelectListener)
    private val pmAdapter = JDConsultAppointmentTimeIntervalAdapter(timeSelectListener)
    private val nightAdapter = JDConsultAppointmentTimeIntervalAdapter(timeSelectListener)
    /**
     * Tapping a day whose slots are all taken only shows a toast; any other day becomes the
     * selected day and refills the interval lists.
     */
    private val dayAdapter = JDConsultAppointmentTimeDayAdapter {
        if (it.isFull()) {
            QSToastUtil.show("该日期时段已满")
        } else onSelectDay(it)
    }

    /**
     * Set by the host before the view is created, since onViewCreated calls refresh, which reads
     * progressId, the store id and the target type; defaultTime preselects a day and interval when
     * the loaded data contains its date.
     */
    var changedListener: (() -> Unit)? = null
    var progressId: String? = null
    var target: JDConsultAppointmentForestObjectData.Target? = null
    var store: JDConsultAppointmentForestStoreData.Store? = null
    var defaultTime: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        binding.rvConsultTimes.adapter = dayAdapter
        binding.rvTimeAm.adapter = amAdapter
        binding.rvTimePm.adapter = pmAdapter
        binding.rvTimeNight.adapter = nightAdapter

        binding.statusView.onClick {
            refresh()
        }

        binding.tvCoordinationTime.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "联系助理协调时间")
            QSTrackerClick.track(it, "coordination")
            try {
                // Dials the store phone when it is non-empty and otherwise a fixed number; a
                // failure to start the dial activity is only printed.
                it.context.startActivity(IntentUtils.getDialIntent("${store?.phone.takeIf { phone -> !phone.isNullOrEmpty() }
                    ?: "4000000000"}"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.statusView.showDefault()
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(viewLifecycleOwner) {
            binding.statusView.let {
                addCallback(PageStatusStateCallback(it))
                onSuccess {
                    dayAdapter.submitList(it.dayList)
                    // Looks for the loaded day whose date equals defaultTime.today's date; stays
                    // null when there is no defaultTime or no match.
                    var defaultDay = defaultTime?.let { defaultTime ->
                        it.dayList?.firstOrNull { item -> item.date == defaultTime.today?.date }
                    }
                    // True when the preset day was not found. The first day that is not full is
                    // then used instead, or null if every day is full, which hides all three lists
                    // and shows their full labels.
                    val isDefaultDay = defaultDay == null
                    if (isDefaultDay) {
                        defaultDay = it.dayList?.firstOrNull { item -> !item.isFull() }
                    }
                    onSelectDay(defaultDay)
                    // The preset interval is restored only when the preset day was found, by
                    // matching its id in each visible list after onSelectDay has filled them.
                    if (!isDefaultDay) {
                        // 默认时间
                        val defaultId = defaultTime?.id
                        // 选中
                        if (binding.rvTimeAm.isVisible) {
                            amAdapter.items.firstOrNull { item -> item.id == defaultId }
                                ?.let {
                                    amAdapter.selectInterval = it
                                }
                        }
                        if (binding.rvTimePm.isVisible) {
                            pmAdapter.items.firstOrNull { item -> item.id == defaultId }
                                ?.let {
                                    pmAdapter.selectInterval = it
                                }
                        }
                        if (binding.rvTimeNight.isVisible) {
                            nightAdapter.items.firstOrNull { item -> item.id == defaultId }
                                ?.let {
                                    nightAdapter.selectInterval = it
                                }
                        }
                        onChangedButton()
                    }
                    // indexOf gives -1 for a null day, so no scroll happens. For index 6, position
                    // 4 is scrolled to the top, leaving the chosen day third in view; post defers
                    // the scroll until the list has been laid out.
                    val indexOf = dayAdapter.items.indexOf(
                        defaultDay
                    )
                    if (indexOf > 3) {
                        binding.rvConsultTimes.post {
                            (binding.rvConsultTimes.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                indexOf - 2,
                                0
                            )
                        }
                    }
                }
            }
        }
    }

    private fun refresh() {
        viewModel.detail(progressId, store?.storeId, target?.type)
    }

    private fun onSelectDay(data: JDConsultAppointmentTimeData.JDIntakeTimeDay?) {
        dayAdapter.selectDay = data
        changeTimeView(data?.amList, binding.rvTimeAm, binding.tvFullTimeAm, amAdapter)
        changeTimeView(data?.pmList, binding.rvTimePm, binding.tvFullTimePm, pmAdapter)
        changeTimeView(data?.nightList, binding.rvTimeNight, binding.tvFullTimeNight, nightAdapter)
        onChangedButton()
    }

    /**
     * A null or empty list hides the RecyclerView and shows the full label without giving the
     * adapter new items, so its earlier items and selection can remain; getSelectData and the
     * default restore therefore check visibility first.
     */
    private fun changeTimeView(
        list: List<JDConsultAppointmentTimeData.JDIntakeTimeDayInterval>?,
        rv: RecyclerView,
        tv: AppCompatTextView,
        adapter: JDConsultAppointmentTimeIntervalAdapter
    ) {
        if (list?.isNotEmpty() == true) {
            rv.isVisible = true
            tv.isVisible = false
            adapter.setNewData(list)
        } else {
            rv.isVisible = false
            tv.isVisible = true
        }
    }

    private fun onChangedButton() {
        changedListener?.invoke()
    }

    /**
     * Returns null before the fragment is attached or when no day is selected; otherwise returns
     * the selection of the first visible list that has one, checked am, then pm, then night.
     */
    fun getSelectData(): JDConsultAppointmentTimeData.JDIntakeTimeDayInterval? {
        if (!isAdded) {
            return null
        }
        if (dayAdapter.selectDay == null) {
            return null
        }
        if (binding.rvTimeAm.isVisible && amAdapter.selectInterval != null) {
            return amAdapter.selectInterval
        }
        if (binding.rvTimePm.isVisible && pmAdapter.selectInterval != null) {
            return pmAdapter.selectInterval
        }
        if (binding.rvTimeNight.isVisible && nightAdapter.selectInterval != null) {
            return nightAdapter.selectInterval
        }
        return null
    }
}
