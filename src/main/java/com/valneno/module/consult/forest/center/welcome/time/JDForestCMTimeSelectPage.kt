/*
 * Loads the bookable days and their morning and afternoon slots for one store through a view
 * model, then shows them in a day list and two slot lists, and reports the chosen slot to a
 * caller's callback. Call setStoreInfo first, because the load reads the progress id, store and
 * default slot that it stores. Then judgeLoad starts the fetch. On success, setData picks a day
 * and maybe a slot, wires the click handlers and scrolls the day list. The two slot adapters share
 * the selection: each click handler clears the other adapter, so getSelectInterval finds at most
 * one chosen slot.
 */
package com.valneno.module.consult.forest.center.welcome.time

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.valneno.module.consult.forest.JDForestCenterTrackHelper
import com.valneno.module.consult.forest.center.JDForestCenterTimeVM
import com.valneno.module.consult.forest.center.bean.JDForestStoreInfo
import com.valneno.module.consult.forest.center.bean.JDForestTimeData
import com.valneno.module.consult.forest.center.bean.JDForestTimeDay
import com.valneno.module.consult.forest.center.bean.JDForestTimeDayInterval
import com.valneno.smileback.R
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDForestCMTimeSelectPage(context: Context) : QMUIConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_forest_cm_time_selector_page, this)
    }

    /**
     * These four values are written only by setStoreInfo and are read when the load runs and when
     * its result is applied.
     */
    private var progressId: String? = null
    private var store: JDForestStoreInfo? = null
    private var defaultSelectInterval: JDForestTimeDayInterval? = null
    private var onSelectChange: ((interval: JDForestTimeDayInterval?) -> Unit)? = null

    private val vm = JDForestCenterTimeVM()

    private var timeData: JDForestTimeData? = null

    fun setStoreInfo(progressId: String?, store: JDForestStoreInfo?, defaultSelectInterval: JDForestTimeDayInterval?, onSelectChange: (interval: JDForestTimeDayInterval?) -> Unit) {
        this.progressId = progressId
        this.store = store
        this.defaultSelectInterval = defaultSelectInterval
        this.onSelectChange = onSelectChange
        // Dials the store's phone, or a fixed fallback number when the store has none. Any
        // exception from starting the dial activity is caught and printed, so the tap does nothing
        // visible.
        findViewById<QMUILinearLayout>(R.id.layoutConnectManager).onClick {
            try {
                val phone: String = (if (store?.phone.isNullOrEmpty()) "4000000000" else store?.phone).orEmpty()
                it.context.startActivity(IntentUtils.getDialIntent(phone))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the on-screen x and y of the slot lists container, in that order, read at the moment
     * of the call.
     */
    fun getTimeIntervalLocation(): IntArray {
        val location = IntArray(2)
        findViewById<QMUILinearLayout>(R.id.layoutLists).getLocationOnScreen(location)
        return location
    }

    /**
     * Set only in the success callback, so once data has loaded judgeLoad never fetches again.
     */
    private var hasLoadSuccess = false

    /**
     * Fetches only when nothing has loaded yet and no request is already showing the loading
     * state, so repeated calls during a request do nothing.
     */
    fun judgeLoad() {
        if (!hasLoadSuccess) {
            if (!findViewById<StatusView>(R.id.statusView).isLoading) {
                loadStoreTimeData()
            }
        }
    }

    private fun loadStoreTimeData() {
        findViewById<StatusView>(R.id.statusView).showLoading()
        vm.querySelectTime(progressId, store?.storeId, { timeData ->
            this.timeData = timeData
            // The fetched data is applied before hasLoadSuccess is set and before the loading
            // state is hidden.
            setData(this.timeData, defaultSelectInterval)
            hasLoadSuccess = true
            findViewById<StatusView>(R.id.statusView).hideLoading()
        }, {
            QSToastUtil.show(it.message)
            findViewById<StatusView>(R.id.statusView).showFail()
            // On failure, tapping the status view retries the whole load.
            findViewById<StatusView>(R.id.statusView).onClick {
                loadStoreTimeData()
            }
            // Tells the callback the current selection even though the load failed.
            onSelectIntervalChanged()
        })
    }

    private fun setData(timeData: JDForestTimeData?, defaultSelectInterval: JDForestTimeDayInterval?) {
        findViewById<AppCompatTextView>(R.id.tvDisableHint).text = if (timeData?.full == true) "暂无可选时间，" else "没有合适的时间，"
        findViewById<QMUILinearLayout>(R.id.layoutConnectManager).visibility = View.VISIBLE
        // With no default day, the first day that is not full is selected. If every day is full,
        // or there is no list, the selection is null.
        if (defaultSelectInterval?.today == null) {
            // 默认选择第一个有时间的日期
            onSelectDayChanged(timeData?.dayList?.find { !it.isFull() })
        } else {
            // 判断先到时间是否在dayList数据中，选择对应的时间
            val firstDay = timeData?.dayList?.find {
                it.date == defaultSelectInterval.today?.date
            }
            // If the default day is missing from the list or is full, the same first-open-day
            // fallback is used. The default slot is then dropped.
            if (firstDay == null || firstDay.isFull()) {
                // 默认选择第一个有时间的日期
                onSelectDayChanged(timeData?.dayList?.find { !it.isFull() })
            } else {
                onSelectDayChanged(firstDay)
                // The default slot id is looked up in the morning list first. The afternoon
                // adapter is always assigned, possibly with null, when the morning lookup fails.
                val amTime = firstDay.amList?.find { it.id == defaultSelectInterval.id }
                if (amTime != null) {
                    amIntervalAdapter.selectInterval = amTime
                } else {
                    val pmTime = firstDay.pmList?.find { it.id == defaultSelectInterval.id }
                    pmIntervalAdapter.selectInterval = pmTime
                }
            }
        }

        // The data is set after the default day is chosen, so the adapter already holds its
        // selectDay when it renders.
        dayAdapter.setNewData(timeData?.dayList)
        findViewById<RecyclerView>(R.id.rvConsultTimes).adapter = dayAdapter
        findViewById<RecyclerView>(R.id.rvTimeAm).adapter = amIntervalAdapter
        findViewById<RecyclerView>(R.id.rvTimePm).adapter = pmIntervalAdapter

        // Tapping a full day only shows a toast and keeps the current day. The click is tracked
        // either way.
        dayAdapter.setOnItemClickListener { adapter, view, position ->
            val selectDay = dayAdapter.getItem(position)
            if (selectDay == null || selectDay.isFull()) {
                QSToastUtil.show("该日期时段已满")
            } else {
                onSelectDayChanged(selectDay)
            }
            trackHelper.trackButtonClickByContext(activity, "点选日期")
            trackHelper.selfTrackClick(view, "点选日期")
        }

        amIntervalAdapter.setOnItemClickListener { adapter, view, position ->
            val interval = adapter.getItem(position) as JDForestTimeDayInterval?
            if (interval == null || interval.id == amIntervalAdapter.selectInterval?.id) {
                amIntervalAdapter.selectInterval = null
            } else {
                amIntervalAdapter.selectInterval = interval
            }
            pmIntervalAdapter.selectInterval = null
            onSelectIntervalChanged()
            trackHelper.trackButtonClickByContext(activity, "点选时间")
            trackHelper.selfTrackClick(view, "点选时间")
        }

        pmIntervalAdapter.setOnItemClickListener { adapter, view, position ->
            val interval = adapter.getItem(position) as JDForestTimeDayInterval?
            if (interval == null || interval.id == pmIntervalAdapter.selectInterval?.id) {
                pmIntervalAdapter.selectInterval = null
            } else {
                pmIntervalAdapter.selectInterval = interval
            }
            amIntervalAdapter.selectInterval = null
            onSelectIntervalChanged()
            trackHelper.trackButtonClickByContext(activity, "点选时间")
            trackHelper.selfTrackClick(view, "点选时间")
        }

        // Reports the default selection, if any, once everything is wired.
        onSelectIntervalChanged()

        dayAdapter.selectDay?.let { selectDay ->
            val selectIndex = dayAdapter.data.indexOf(selectDay)
            // Scrolling starts only past index 3. For example, index 5 in 7 days gives min(3, 4) =
            // 3, so day 3 is placed 10dp from the start. post waits until the list has laid out.
            if (selectIndex > 3) {
                val scrollToIndex = Math.min(selectIndex - 2, dayAdapter.data.size - 3)
                findViewById<RecyclerView>(R.id.rvConsultTimes).post {
                    val layoutMgr = findViewById<RecyclerView>(R.id.rvConsultTimes).layoutManager
                    if (layoutMgr != null && layoutMgr is LinearLayoutManager) {
                        layoutMgr.scrollToPositionWithOffset(scrollToIndex, dp2px(10))
                    }
                }
            }
        }

        // The default slot is used on the first successful load only.
        this.defaultSelectInterval = null
    }

    // 当前选中的日期改变
    private fun onSelectDayChanged(selectDay: JDForestTimeDay?) {
        // Reselecting the same date returns early, which keeps its slot selection. A null day
        // always passes through and clears both lists.
        if (selectDay != null && dayAdapter.selectDay?.date == selectDay.date) {
            return
        }
        dayAdapter.selectDay = selectDay
        // 上午的时间段
        amIntervalAdapter.setNewData(selectDay?.amList)
        val rvTimeAm: RecyclerView = findViewById(R.id.rvTimeAm)
        val tvFullTimeAm: AppCompatTextView = findViewById(R.id.tvFullTimeAm)
        // An empty or missing slot list hides its list and shows the full text instead.
        if (selectDay?.amList.isNullOrEmpty()) {
            rvTimeAm.visibility = View.GONE
            tvFullTimeAm.visibility = View.VISIBLE
        } else {
            rvTimeAm.visibility = View.VISIBLE
            tvFullTimeAm.visibility = View.GONE
        }
        // 下午的时间段
        pmIntervalAdapter.setNewData(selectDay?.pmList)
        val rvTimePm: RecyclerView = findViewById(R.id.rvTimePm)
        val tvFullTimePm: AppCompatTextView = findViewById(R.id.tvFullTimePm)
        if (selectDay?.pmList.isNullOrEmpty()) {
            rvTimePm.visibility = View.GONE
            tvFullTimePm.visibility = View.VISIBLE
        } else {
            rvTimePm.visibility = View.VISIBLE
            tvFullTimePm.visibility = View.GONE
        }

        // The new slot adapters hold the chosen day's lists, so the callback gets whatever
        // selection they report.
        onSelectIntervalChanged()
    }

    private val dayAdapter: JDForestCMTimeDayAdapter = JDForestCMTimeDayAdapter()

    private val amIntervalAdapter: JDForestCMTimeIntervalAdapter = JDForestCMTimeIntervalAdapter()

    private val pmIntervalAdapter: JDForestCMTimeIntervalAdapter = JDForestCMTimeIntervalAdapter()

    /**
     * A morning selection takes priority over an afternoon one.
     */
    fun getSelectInterval(): JDForestTimeDayInterval? {
        return if (amIntervalAdapter.selectInterval != null) {
            amIntervalAdapter.selectInterval
        } else {
            pmIntervalAdapter.selectInterval
        }
    }

    private fun onSelectIntervalChanged() {
        onSelectChange?.invoke(getSelectInterval())
    }

    // -----统计
    private val trackHelper by lazy { JDForestCenterTrackHelper() }

    /**
     * Resolved on first use by the trackers. The !! throws if the context does not lead to an
     * Activity.
     */
    private val activity: Activity by lazy {
        ActivityUtils.getActivityByContext(context)!!
    }

}
