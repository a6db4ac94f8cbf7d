/*
 * Shows a store's bookable days and their morning and afternoon time slots, and reports the chosen
 * slot back to its host. The host first calls setStoreInfo to pass a progress id, the store, an
 * optional slot to preselect and a change callback, then calls judgeLoad to fetch times through
 * the view model. A successful fetch runs setData, which picks the first day, restores the
 * preselected slot, wires up the three adapters and their click handlers, and scrolls the day
 * strip. A day change reloads both slot lists, and every selection change goes through
 * onSelectIntervalChanged, so the callback always receives the current choice.
 */
package com.valneno.module.consult.intake.forest.select_store.view.time

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.forest.select_store.JDForestCenterTimeVM
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestStoreListData
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeData
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeDay
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeDayInterval
import com.valneno.smileback.databinding.ConsultViewForestCmTimeSelectorPageBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import kotlin.math.min

class JDForestCMTimeSelectPage(
    context: Context
) :
    QMUIConstraintLayout(context) {

    /**
     * Inflating with attachToParent true puts the layout directly inside this view, so the binding
     * needs no separate root view.
     */
    private val binding =
        ConsultViewForestCmTimeSelectorPageBinding.inflate(LayoutInflater.from(context), this, true)

    private val vm: JDForestCenterTimeVM = JDForestCenterTimeVM()
    private var progressId: String? = null
    private var store: JDForestStoreListData.Store? = null
    /**
     * Becomes true only after setData finishes, so judgeLoad never fetches again once a load has
     * succeeded.
     */
    private var hasLoadSuccess = false

    private val dayAdapter: JDForestCMTimeDayAdapter = JDForestCMTimeDayAdapter()
    private val amIntervalAdapter: JDForestCMTimeIntervalAdapter = JDForestCMTimeIntervalAdapter()
    private val pmIntervalAdapter: JDForestCMTimeIntervalAdapter = JDForestCMTimeIntervalAdapter()

    private var timeData: JDForestTimeData? = null
    private var defaultSelectInterval: JDForestTimeDayInterval? = null
    private var onSelectChange: ((JDForestTimeDayInterval?) -> Unit)? = null
    /**
     * Resolved from the context on first access; it stays null when the context does not lead to
     * an Activity.
     */
    private val activity: Activity? by lazy { ActivityUtils.getActivityByContext(context) }
    /**
     * Built on first read, and only when the host activity implements ScreenAutoTracker; otherwise
     * every read checks again and returns null, and the tracking calls below are skipped.
     */
    var trackHelper: JDConsultTrackHelper? = null
        get() {
            val activity = activity
            if (field == null && activity is ScreenAutoTracker) {
                field = JDConsultTrackHelper(activity as ScreenAutoTracker)
            }
            return field
        }

    fun setStoreInfo(
        progressId: String?,
        store: JDForestStoreListData.Store?,
        defaultSelectInterval: JDForestTimeDayInterval?,
        onSelectChange: (JDForestTimeDayInterval?) -> Unit
    ) {
        this.progressId = progressId
        this.store = store
        this.defaultSelectInterval = defaultSelectInterval
        this.onSelectChange = onSelectChange
        // Registered again on every setStoreInfo call, and it reads the store parameter that call
        // captured.
        binding.layoutConnectManager.onClick {
            try {
                // Fall back to the service hotline when the store has no phone number
                val phone = if (store?.phone.isNullOrEmpty()) "4000000000" else store?.phone
                it.context.startActivity(IntentUtils.getDialIntent(phone!!))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns the on-screen x and y of the slot-list container, written into index 0 and index 1
     * of the array.
     */
    fun getTimeIntervalLocation(): IntArray {
        val position = IntArray(2)
        binding.layoutLists.getLocationOnScreen(position)
        return position
    }

    /**
     * Safe to call many times, since it skips the fetch while the status view is loading or after
     * a load has succeeded.
     */
    fun judgeLoad() {
        if (!hasLoadSuccess && !binding.statusView.isLoading) {
            loadStoreTimeData()
        }
    }

    fun getStoreId(): String? {
        return this.store?.storeId
    }

    private fun loadStoreTimeData() {
        binding.statusView.showLoading()
        vm.querySelectTime(
            progressId,
            store?.storeId,
            {
                timeData = it
                setData(timeData, defaultSelectInterval)
                // Set only after setData returns, so a failure inside setData leaves the page
                // eligible to load again.
                hasLoadSuccess = true

                binding.statusView.hideLoading()
            },
            {
                QSToastUtil.show(it.message)
                binding.statusView.showFail()
                // On failure the whole status view becomes a retry button. defaultSelectInterval
                // is still set because setData never ran, so a retry can still restore it.
                binding.statusView.onClick {
                    loadStoreTimeData()
                }

                // Sends the callback whatever is selected at the moment, so the host also hears
                // from a failed load.
                onSelectIntervalChanged()
            })
    }

    private fun setData(timeData: JDForestTimeData?, interval: JDForestTimeDayInterval?) {
        // The hint text depends only on the full flag. A null timeData gets the second message.
        binding.tvDisableHint.text = if (timeData?.full == true) {
            "暂无可选时间，"
        } else {
            "没有合适的时间，"
        }
        binding.layoutConnectManager.visibility = VISIBLE

        // With no preselected day, the first day that is not full is chosen. When the preselected
        // day is found and has open slots, its slot is looked up by id, AM first and then PM. For
        // example, if id "x" appears only in pmList, it is selected in the PM adapter. If the day
        // is missing or full, the first day that is not full is used instead.
        if (interval?.today == null) {
            onSelectDayChanged(timeData?.dayList?.firstOrNull { !it.isFull() })
        } else {
            val day = timeData?.dayList?.firstOrNull { it.date == interval.today?.date }
            if (day != null && !day.isFull()) {
                onSelectDayChanged(day)
                val amInterval = day.amList?.firstOrNull { it.id == interval.id }
                if (amInterval != null) {
                    amIntervalAdapter.selectInterval = amInterval
                } else {
                    val pmInterval = day.pmList?.firstOrNull { it.id == interval.id }
                    pmIntervalAdapter.selectInterval = pmInterval
                }
            } else {
                onSelectDayChanged(timeData?.dayList?.firstOrNull { !it.isFull() })
            }
        }

        dayAdapter.setNewData(timeData?.dayList)
        binding.rvConsultTimes.adapter = dayAdapter
        binding.rvTimeAm.adapter = amIntervalAdapter
        binding.rvTimePm.adapter = pmIntervalAdapter

        // A full day only shows a toast and keeps the current day, but the click is still tracked.
        dayAdapter.setOnItemClickListener { _, view, position ->
            val day = dayAdapter.getItem(position)
            if (day == null || day.isFull()) {
                QSToastUtil.show("该日期时段已满")
            } else {
                onSelectDayChanged(day)
            }
            trackHelper?.trackButtonClick("点选日期")
            trackHelper?.trackSelfActionClick(
                view,
                null,
                null,
                "click_time_day"
            )
        }
        // Tapping the selected slot again clears it. Any AM tap also clears the PM selection, so
        // at most one slot is selected across both columns.
        amIntervalAdapter.setOnItemClickListener { adapter, view, position ->
            val intervalData = amIntervalAdapter.getItem(position)
            if (intervalData != null && intervalData.id == amIntervalAdapter.selectInterval?.id) {
                amIntervalAdapter.selectInterval = null
            } else {
                amIntervalAdapter.selectInterval = intervalData
            }
            pmIntervalAdapter.selectInterval = null
            onSelectIntervalChanged()
            trackHelper?.trackButtonClick("点选时间")
            trackHelper?.trackSelfActionClick(
                view,
                null,
                intervalData?.id,
                "click_time_interval"
            )
        }
        pmIntervalAdapter.setOnItemClickListener { _, view, position ->
            val intervalData = pmIntervalAdapter.getItem(position)
            if (intervalData != null && intervalData.id == pmIntervalAdapter.selectInterval?.id) {
                pmIntervalAdapter.selectInterval = null
            } else {
                pmIntervalAdapter.selectInterval = intervalData
            }
            amIntervalAdapter.selectInterval = null
            onSelectIntervalChanged()
            trackHelper?.trackButtonClick("点选时间")
            trackHelper?.trackSelfActionClick(
                view,
                null,
                intervalData?.id,
                "click_time_interval"
            )
        }

        // Reports the slot restored above, because the earlier call inside onSelectDayChanged ran
        // before that slot was set.
        onSelectIntervalChanged()

        // Scroll the day list so a selected day further down stays in view
        val selectDay = dayAdapter.selectDay
        if (selectDay != null) {
            val index = dayAdapter.data.indexOf(selectDay)
            // Days at index 0 to 3 do not scroll. For example, with index 6 of 10 days, min(4, 7)
            // is 4, and with index 9 of 10, min(7, 7) is 7, so the strip brings the target item to
            // the left edge with a 10dp offset. Posting the scroll waits until the adapter has
            // laid out.
            if (index > 3) {
                val position = index - 2
                val min = min(position, dayAdapter.data.size - 3)
                binding.rvConsultTimes.post {
                    val layoutManager = binding.rvConsultTimes.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(min, dp2px(10))
                    }
                }
            }
        }

        // The preselection applies only once; later setData calls fall back to the first day that
        // is not full.
        defaultSelectInterval = null
    }

    private fun onSelectDayChanged(selectDay: JDForestTimeDay?) {
        // A null day always passes and empties both lists. Picking the same date again does
        // nothing, so the current slot lists and selection are kept.
        if (selectDay == null || dayAdapter.selectDay?.date != selectDay.date) {
            dayAdapter.selectDay = selectDay

            amIntervalAdapter.setNewData(selectDay?.amList)
            // A null or empty list hides that column's list and shows its full label instead.
            if (selectDay?.amList.isNullOrEmpty()) {
                binding.rvTimeAm.visibility = View.GONE
                binding.tvFullTimeAm.visibility = View.VISIBLE
            } else {
                binding.rvTimeAm.visibility = View.VISIBLE
                binding.tvFullTimeAm.visibility = View.GONE
            }

            pmIntervalAdapter.setNewData(selectDay?.pmList)
            if (selectDay?.pmList.isNullOrEmpty()) {
                binding.rvTimePm.visibility = View.GONE
                binding.tvFullTimePm.visibility = View.VISIBLE
            } else {
                binding.rvTimePm.visibility = View.VISIBLE
                binding.tvFullTimePm.visibility = View.GONE
            }

            onSelectIntervalChanged()
        }
    }

    /**
     * AM wins if both are set; the click handlers normally keep only one of them set.
     */
    fun getSelectInterval(): JDForestTimeDayInterval? {
        return amIntervalAdapter.selectInterval
            ?: pmIntervalAdapter.selectInterval
    }

    private fun onSelectIntervalChanged() {
        onSelectChange?.invoke(getSelectInterval())
    }

}
