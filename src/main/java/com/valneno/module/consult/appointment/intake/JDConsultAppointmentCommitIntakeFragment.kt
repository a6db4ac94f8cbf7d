/*
 * Shows the bookable days and time slots for an intake, lets the user pick a day, a slot and a
 * counselor gender, and submits the choice. On view creation it attaches the three adapters,
 * observes the view model's detail, discuss and confirm results, then loads the detail using
 * progressId and storeId. Picking a day replaces the slot list, and picking a gender changes which
 * slots can be chosen. Each change calls onChangedButton, which enables confirm only when a day
 * and a slot are both chosen. Confirm goes through the area-code helper, which is given
 * confirmTime as its callback, and a successful result is handed to the hosting activity.
 */
package com.valneno.module.consult.appointment.intake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.JDConsultAppointmentActivity
import com.valneno.module.consult.appointment.area_code.JDIntakeCompeteAreaCodeHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdConsultAppointmentFragmentCommitIntakeBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import org.json.JSONObject

class JDConsultAppointmentCommitIntakeFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

	private val binding by lazyCreateBinding(JdConsultAppointmentFragmentCommitIntakeBinding::class.java, this)
	private val viewModel by viewModels<JDConsultAppointmentIntakeViewModel>()
	private val trackHelper = JDConsultTrackHelper(this)

	/**
	 * These are read by refresh() inside onViewCreated, so they need to be set before the view is
	 * created.
	 */
	var progressId: String? = null
	var storeId: String? = null

	/**
	 * A tap on a full day only shows a toast, and the current selection stays as it is.
	 */
	private val dayAdapter = JDConsultAppointmentTimeDayIntakeAdapter {
		if (it.isFull()) {
			QSToastUtil.show("该日期时段已满")
		} else {
			onSelectDay(it)
		}
	}

	private val intervalAdapter = JDConsultAppointmentTimeIntervalIntakeAdapter().apply {
		setOnItemClickListener { _, _, position ->
			(getItem(position))?.let { item ->
				if (item.type == 0 && item != selectInterval && item.isSupportGender(gender)) {
					selectInterval = item
					notifyDataSetChanged()
				}
			}
			onChangedButton()
		}
	}

	private val genderAdapter = JDConsultAppointmentIntakeGenderAdapter().apply {
		setOnItemClickListener { _, _, position ->
			if (selectPosition != position) {
				// The old position is kept so both the old and the new row are redrawn.
				val lastPosition = selectPosition
				selectPosition = position
				notifyItemChanged(lastPosition)
				notifyItemChanged(selectPosition)
				intervalAdapter.gender = getItem(position)?.gender
				// If the chosen slot does not support the new gender, it is cleared and the button
				// is disabled before the list is redrawn.
				if (intervalAdapter.selectInterval != null && intervalAdapter.selectInterval?.isSupportGender(intervalAdapter.gender) != true) {
					intervalAdapter.selectInterval = null
					onChangedButton()
					QSToastUtil.show("该性别咨询师没有此时间")
				}
				intervalAdapter.notifyDataSetChanged()
			}
		}
	}

	override fun getTrackPageId() = "consult_appointment_intake"
	override fun getTrackPageName() = "线上intake.选择评估时间"
	override fun getTrackPageUrl() = "/consult_appointment_intake"
	override fun getTrackPageItemType() = "consult"

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
		registerLiveData()
		refresh()
	}

	private fun initView() {
		binding.rgGender.adapter = genderAdapter
		binding.rvConsultTimes.adapter = dayAdapter
		// The grid has 3 columns. Items with view type 1 span all 3 columns, so each fills a whole
		// row, while other items take one column.
		binding.rvInterval.layoutManager = GridLayoutManager(binding.rvInterval.context, 3).apply {
			spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					return if (intervalAdapter.getItemViewType(position) == 1) 3 else 1
				}
			}
		}
		binding.rvInterval.adapter = intervalAdapter
		binding.statusView.onClick { refresh() }
		binding.btnConfirmSelected.onClick { view ->
			JDIntakeCompeteAreaCodeHelper(view.context) { confirmTime(view) }.checkAreaCode()
		}
	}

	private fun registerLiveData() {
		viewModel.detailLiveData.observe(this) { data ->
			data.addCallback(PageStatusStateCallback(binding.statusView))
			data.onSuccess {
				dayAdapter.submitList(it.dayList)
				// The first day that is not full is preselected. If every day is full, toDay is
				// null, the slot list is cleared and the button is disabled; indexOf(null) then
				// gives -1, so nothing scrolls.
				val toDay = it.dayList?.firstOrNull { !it.isFull()}
				onSelectDay(toDay)
				val index = dayAdapter.items.indexOf(toDay)
				// For example, index 5 scrolls position 3 to the start, so days 3 and 4 show
				// before the selected day.
				if (index > 3) {
					// keep the selected day visible, with two days before it
					binding.rvConsultTimes.post {
						(binding.rvConsultTimes.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index - 2, 0)
					}
				}
			}
		}
		viewModel.discussLiveData.observe(this) { data ->
			data.addCallback(LoadingStateCallback())
			data.onSuccess { jumpTopDiscussMessagePage(it) }
			data.onFail { QSToastUtil.show(it.message) }
		}
		viewModel.confirmLiveData.observe(this) {
			it.addCallback(LoadingStateCallback())
			it.onSuccess {
				// The current selection and progress id are attached before the result goes to the
				// activity.
				it.time = getSelectData()
				it.localProgressId = viewModel.currentProgressId
				(activity as? JDConsultAppointmentActivity)?.commitSuccess(it)
			}
			it.onFail { QSToastUtil.show(it.message) }
		}
	}

	private fun refresh() {
		viewModel.detail(progressId, storeId)
	}

	private fun onSelectDay(day: JDConsultAppointmentTimeData.JDIntakeTimeDay?) {
		dayAdapter.selectDay = day
		intervalAdapter.setNewData(day?.convertList)
		onChangedButton()
	}

	private fun onChangedButton() {
		val date = getSelectData()
		val select = date != null
		binding.btnConfirmSelected.isEnabled = select
		if (select) {
			binding.btnConfirmSelected.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
			binding.btnConfirmSelected.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
		} else {
			binding.btnConfirmSelected.setSkinTextColor(0x4C999999L, 0x4C999999L)
			binding.btnConfirmSelected.setSkinBackgroundColor(0x33999999L, 0x33999999L)
		}
	}

	private fun getSelectData(): JDConsultAppointmentTimeData.JDIntakeTimeDayInterval? {
		// A slot counts as selected only while a day is also selected.
		dayAdapter.selectDay ?: return null
		return intervalAdapter.selectInterval
	}

	private fun jumpTopDiscussMessagePage(assistantId: String?) {
		// Navigation is skipped if the fragment has no context.
		QSRouters.build(context ?: return).navigation("/conversation_users/C2CConsultant_$assistantId")
	}

	private fun confirmTime(view: View) {
		// Nothing is tracked or sent when no slot is selected.
		val data = getSelectData() ?: return
		QSTrackerSensorsClick.trackButtonClick(view, "确认并提交")
		QSTrackerClick.track(view, "confirm")
		// The slot id is sent together with the gender currently chosen in the slot adapter.
		viewModel.intakeConfirmTime(data.id, intervalAdapter.gender)
	}

	override fun onResume() {
		super.onResume()
		// The same service_type value is also added in getSensorsTrackProperties.
		trackHelper.trackPageBrowser {
			put("service_type", "线上intake")
		}
	}

	override fun getSensorsTrackProperties(): JSONObject {
		return super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties().apply {
			put("service_type", "线上intake")
		}
	}

}
