/*
 * Shows one month of mood records as a weekday-aligned day grid above a scrolling record list
 * inside a collapsible app bar. The arguments give a reference time and a month code read as year
 * times 100 plus month. Building the grid also sets monthType and showAddView, so it runs before
 * the add button and the empty-state logic read them. Load results and delete results arrive
 * through view-model LiveData and refill or trim both adapters together. Bus events either reload
 * the month or patch one record in place.
 */
package com.valneno.module.mood.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.common.dialog.JDBottomActionDialog
import com.valneno.module.mood.calendar.adapter.JDMoodCalendarDayAdapter
import com.valneno.module.mood.calendar.adapter.JDMoodCalendarMoodAdapter
import com.valneno.module.mood.main.JDMoodMainActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdMoodCalendarFragmentBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

class JDMoodCalendarFragment : JDBaseFragment() {

	internal val binding by lazyCreateBinding(JdMoodCalendarFragmentBinding::class.java, this)
	internal val viewModel by viewModels<JDMoodCalendarViewModel>()
	internal val dayAdapter = JDMoodCalendarDayAdapter()
	/**
	 * Tapping a record opens the action dialog, which leads to a confirm dialog and then to
	 * viewModel.delete.
	 */
	internal val moodAdapter = JDMoodCalendarMoodAdapter(::showOperationDialog)

	private var currentTime = 0L
	private var date = 0
	private var showAddView = false
	// 1: month already passed, 2: month contains today, 3: month still to come
	private var monthType = 1
	/**
	 * The fragment instance can outlive its view, so this flag keeps the bus subscription from
	 * being added again when the view is recreated.
	 */
	private var busRegistered = false

	companion object {

		private const val EXTRA_CURRENT_TIME = "currentTime"
		private const val EXTRA_DATE = "date"

		fun newInstance(currentTime: Long, date: Int): JDMoodCalendarFragment {
			val fragment = JDMoodCalendarFragment()
			val args = Bundle()
			args.putLong(EXTRA_CURRENT_TIME, currentTime)
			args.putInt(EXTRA_DATE, date)
			fragment.arguments = args
			return fragment
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		arguments?.let {
			currentTime = it.getLong(EXTRA_CURRENT_TIME)
			date = it.getInt(EXTRA_DATE)
		}
		initView()
		registerLiveData()
	}

	override fun onStart() {
		super.onStart()
		// Reloads on each start only while the status view reports status 0; otherwise the shown
		// content is kept.
		if (binding.statusView.status == 0) {
			refresh()
		}
	}

	private fun initView() {
		dayAdapter.dayClickListener = {
			val data = moodAdapter.data
			val position = data.indexOfFirst { t -> t.recordTime == it }.run {
				// A tapped day with no record falls back to the first list item.
				if (this < 0) 0 else this
			}
			setExpanded(false, position)
		}
		binding.dayRecyclerView.adapter = dayAdapter
		binding.moodRecyclerView.adapter = moodAdapter
		// Must run before the showAddView check below, because building the grid is what sets that
		// flag.
		dayAdapter.setNewData(getCalendarDayList())
		val calendarActivity = activity as? JDMoodCalendarActivity
		if (calendarActivity != null && !calendarActivity.expand) {
			setExpanded(false, 0, false)
		}
		binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
			if (verticalOffset != 0) {
				// Once the bar has moved, ancestors are told not to intercept touches, so the drag
				// stays with the calendar.
				binding.coordinatorLayout.parent.requestDisallowInterceptTouchEvent(true)
			}
			if (appBarLayout.totalScrollRange > 0) {
				if (verticalOffset == 0) {
					(activity as? JDMoodCalendarActivity)?.changeExpandState(
						this,
						true
					)
				} else {
					// The offset is negative while collapsing, so a range of 300 with an offset of
					// -300 means fully collapsed.
					if (appBarLayout.totalScrollRange == abs(verticalOffset)) {
						(activity as? JDMoodCalendarActivity)?.changeExpandState(
							this,
							false
						)
					}
				}
				// Subtracting the negative offset adds back the collapsed amount: a layout of
				// 1000, a bar of 400 and an offset of -300 give 900.
				binding.statusView.setContentHeight(binding.coordinatorLayout.height - binding.appBarLayout.height - verticalOffset)
			}
		}
		binding.dragView.onClick { setExpanded(true) }
		binding.statusView.onClick { refresh() }
		if (showAddView) {
			binding.addView.visibility = View.VISIBLE
			binding.addView.onClick {
				QSTrackerClick.track(it, "mood_add")
				QSTrackerSensorsClick.trackButtonClick(it, "添加记录")
				JDMoodMainActivity.start(context, fromType = 1)
			}
		}
	}

	private fun getCalendarDayList(): List<JDMoodCalendarDay> {
		val list: MutableList<JDMoodCalendarDay> = ArrayList()
		list.add(JDMoodCalendarDay(0, "日"))
		list.add(JDMoodCalendarDay(0, "一"))
		list.add(JDMoodCalendarDay(0, "二"))
		list.add(JDMoodCalendarDay(0, "三"))
		list.add(JDMoodCalendarDay(0, "四"))
		list.add(JDMoodCalendarDay(0, "五"))
		list.add(JDMoodCalendarDay(0, "六"))
		val calendar = Calendar.getInstance()
		calendar.set(Calendar.YEAR, date / 100)
		// Calendar months are zero-based, so the remainder of the month code is reduced by one.
		calendar.set(Calendar.MONTH, date % 100 - 1)
		calendar.set(Calendar.DATE, 1)
		val week = calendar[Calendar.DAY_OF_WEEK]
		// DAY_OF_WEEK counts Sunday as 1, matching the header order. A month starting on Wednesday
		// (4) gets 3 blank cells.
		for (i in 1 until week) {
			list.add(JDMoodCalendarDay(0, ""))
		}
		// Going to the next month's first day and stepping back one day yields the month's last
		// day, which is its day count. The date is then reset to the 1st.
		calendar.add(Calendar.MONTH, 1)
		calendar.add(Calendar.DATE, -1)
		val count = calendar[Calendar.DATE]
		calendar.set(Calendar.DATE, 1)
		val dateFormat = SimpleDateFormat("yyyy-MM-dd")
		val dateFormat2 = SimpleDateFormat("MM月dd日")
		val currentTimeStr = dateFormat.format(currentTime)
		for (i in 0 until count) {
			if (i != 0) {
				calendar.add(Calendar.DATE, 1)
			}
			val s = dateFormat.format(calendar.timeInMillis)
			// 1: past day, 2: today, 3: future day
			val time: Int
			when {
				// Zero-padded yyyy-MM-dd strings sort the same as dates, so plain string
				// comparison orders the days.
				s < currentTimeStr -> {
					time = 1
				}
				s > currentTimeStr -> {
					// Once today is seen, the month stays type 2. A month with no today and no
					// later days keeps its initial 1.
					if (monthType != 2) {
						monthType = 3
					}
					time = 3
				}
				else -> {
					monthType = 2
					time = 2
				}
			}
			val dateStr = dateFormat2.format(calendar.timeInMillis)
			if (time == 2) {
				showAddView = true
				list.add(JDMoodCalendarDay(time, "今", dateStr))
			} else {
				list.add(JDMoodCalendarDay(time, (i + 1).toString(), dateStr))
			}
		}
		return list
	}

	private fun registerLiveData() {
		viewModel.recordLiveData.observe(viewLifecycleOwner) {
			onStart { binding.statusView.showLoading() }
			onSuccess {
				val list = it.convertMoodList()
				dayAdapter.setMoodRecords(it.moodRecords)
				moodAdapter.setNewData(list)
				moodListChanged()
			}
			onFail { binding.statusView.showFail() }
		}
		viewModel.deleteLiveData.observe(viewLifecycleOwner) {
			addCallback(UiLoadingStateCallback())
			onSuccess {
				QSToastUtil.show("删掉啦~")
				// The record to remove comes from the view model and is cleared after both
				// adapters drop it.
				dayAdapter.removeRecord(viewModel.needDeleteRecord)
				moodAdapter.removeRecord(viewModel.needDeleteRecord)
				viewModel.needDeleteRecord = null
				moodListChanged()
			}
			onFail { QSToastUtil.show("删除失败") }
		}
		if (busRegistered) {
			return
		}
		busRegistered = true
		QSRxBus(this).toObservable<JDMoodCalendarEvent> {
			if (it.create) {
				refresh()
			} else if (it.record != null) {
				dayAdapter.updateRecord(it.record)
				moodAdapter.updateRecord(it.record)
			}
		}
	}

	private fun refresh() {
		viewModel.record(date)
	}

	fun setExpanded(expand: Boolean, position: Int = 0, animate: Boolean = true) {
		// Returns early when the fragment is not attached, since the activity may call this at
		// that point.
		if (!isAdded) {
			return
		}
		if (expand) {
			binding.moodRecyclerView.scrollToPosition(0)
			binding.appBarLayout.setExpanded(true, animate)
		} else {
			binding.appBarLayout.setExpanded(false, animate)
			// The cast assumes the list uses a LinearLayoutManager, so the tapped day's record can
			// be pinned to the top.
			val manager = binding.moodRecyclerView.layoutManager as LinearLayoutManager
			manager.scrollToPositionWithOffset(position, 0)
		}
	}

	internal fun moodListChanged() {
		if (moodAdapter.itemCount == 0) {
			if (monthType == 3) {
				binding.statusView.setNoDataText("未来的日子，还没有到来～")
			}
			binding.statusView.showNoData()
			// The mark view shows only for an empty month that has fully passed.
			binding.markView.visibility = if (monthType == 1) View.VISIBLE else View.GONE
		} else {
			binding.statusView.hideLoading()
		}
	}

	private fun showOperationDialog(record: JDMoodCalendarData.MoodRecord) {
		val activity = activity as? QSBaseActivity ?: return
		val builder = JDBottomActionDialog.Builder(activity)
			.addAction("删除", textColor = 0xFFFF6868.toInt(), autoDismiss = false) { showDeleteDialog(it, record) }
		// Editing is offered only when the record's old flag is false.
		if (!record.old) {
			builder.addAction("编辑") { JDMoodMainActivity.startEdit(activity, record) }
		}
		builder.show()
	}

	private fun showDeleteDialog(dialog: JDBottomActionDialog, record: JDMoodCalendarData.MoodRecord) {
		val ctx = context ?: return
		JDBottomActionDialog.Builder(ctx)
			.setTitle("删除后不可恢复，确定删除吗？")
			.addAction("删除", textColor = 0xFFFF6868.toInt()) { viewModel.delete(record) }
			.show(dialog)
	}
}
