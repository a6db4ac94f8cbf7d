/*
 * Drives the renewal time picker: a month tab list, a seven-column day grid and, inside each day
 * cell, a nested list of time intervals. Data arrives through the activity-scoped view model's
 * renewSelectTimeLiveData. The observer restores the month choice and hands the data's mutable
 * renewSelectTimes list to the day adapter, whose click handlers edit it in place. After every
 * change, setSelectBtnText and judgePayBtnStatus refresh the counters and the button look. Confirm
 * either builds a monthly order through vm.recordCreate or tells the host activity that times are
 * ready.
 */
package com.valneno.module.consult.appointment.platform.page.renew

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingActivity
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingVM
import com.valneno.module.consult.appointment.platform.dialog.JDPlatformCounselingRenewTimeSheet
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewCreateInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentPlatformCounselingRenewNoReservationBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewDayListBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewIntervalListBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewMonthListBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import kotlin.LazyThreadSafetyMode

/**
 * 平台续约 - 自主选时
 */
class JDPlatformCounselingRenewSelectTimeFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<FragmentPlatformCounselingRenewNoReservationBinding>()

    /**
     * activityViewModels returns the instance scoped to the host activity, so the live data and
     * the selection list inside it are shared with that activity rather than owned by this
     * fragment's view.
     */
    private val vm by activityViewModels<JDPlatformCounselingVM>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isMonthly = vm.isMonthly
        // On the monthly path confirm places the order directly (see onClickConfirm), so the label
        // reads as a renewal confirmation instead of a plain OK.
        binding.btnConfirm.text = if (isMonthly) "确认续约" else "确定"
        binding.btnShowSelect.onClick {
            // The sheet receives the same selectInterval list instance; its first callback runs
            // after the sheet edits that list, so the grid, month counters and button look are
            // refreshed, and its second reuses the confirm flow.
            JDPlatformCounselingRenewTimeSheet(
                it.context,
                dayAdapter.selectInterval,
                {
                    dayAdapter.notifyDataSetChanged()
                    setSelectBtnText()
                    judgePayBtnStatus()
                },
                { clickView ->
                    onClickConfirm(clickView)
                }
            ).show()

            trackHelper.trackButtonClick("selected_time")
            trackHelper.trackSelfActionClick(it, null, null, "selected_time")
        }
        binding.btnConfirm.onClick {
            onClickConfirm(it)
        }
        binding.btnConnectExpert.onClick {
            // Does nothing unless the latest emission carries an expert id.
            vm.renewSelectTimeLiveData.value?.newData?.expert?.id?.let { expertId ->
                JDIMHelper.startC2CChat(it.context, true, expertId)
            }
        }

        binding.rvMonthList.adapter = monthAdapter
        binding.rvDayList.adapter = dayAdapter
        // Seven columns give one week per row; days without times are bound as empty placeholders
        // that only fill grid slots.
        binding.rvDayList.layoutManager = GridLayoutManager(view.context, 7)

        // Months are compared by title, so clicking the already highlighted month is ignored and
        // sends no tracking event.
        monthAdapter.setOnItemClickListener { _, v, pos ->
            val data = monthAdapter.getItem(pos)
            if (monthAdapter.selectMonth?.title != data?.title) {
                monthAdapter.selectMonth = data
                monthAdapter.notifyDataSetChanged()
                // Only the visible days change; the selection list is kept, so intervals picked in
                // other months stay selected.
                dayAdapter.submitList(monthAdapter.selectMonth?.dayList)

                trackHelper.trackButtonClick("select_month")
                trackHelper.trackSelfActionClick(v, null, null, "select_month")
            }
        }
        // Invoked by the day adapter after each add or remove, keeping the button text, month
        // counters and confirm look in step with the list.
        dayAdapter.onSelectIntervalChanged = {
            setSelectBtnText()
            judgePayBtnStatus()
        }

        // The body runs on every emission, and a status-view callback is added each time before
        // the success branch is handled.
        vm.renewSelectTimeLiveData.observe(viewLifecycleOwner) {
            addCallback(UiStatusStateCallback(binding.selectStatusView))
            onSuccess {
                val timeData = it.timeData
                // A null timeData or an empty renewTimes both fall into the no-data layout.
                if (timeData?.renewTimes.isNullOrEmpty()) {
                    binding.layoutData.visibility = View.GONE
                    binding.layoutNoData.visibility = View.VISIBLE
                } else {
                    binding.layoutData.visibility = View.VISIBLE
                    binding.layoutNoData.visibility = View.GONE

                    // The first load picks the first month, and later reloads keep the month with
                    // the same title. For example, if "3月" was selected and the new list has no
                    // "3月", the first month is picked instead.
                    if (monthAdapter.selectMonth == null) {
                        monthAdapter.selectMonth = timeData?.renewTimes?.firstOrNull()
                    } else {
                        val title = monthAdapter.selectMonth?.title
                        monthAdapter.selectMonth = timeData?.renewTimes?.firstOrNull { month ->
                            month.title == title
                        }
                        if (monthAdapter.selectMonth == null) {
                            monthAdapter.selectMonth = timeData?.renewTimes?.firstOrNull()
                        }
                    }
                    monthAdapter.submitList(timeData?.renewTimes)

                    // The list is created inside the data object so the adapter and the live data
                    // value hold one and the same list; confirm and order creation later read the
                    // selection back from the live data.
                    if (timeData?.renewSelectTimes == null) {
                        timeData?.renewSelectTimes = ArrayList()
                    }
                    dayAdapter.selectInterval = timeData?.renewSelectTimes
                    // A limit applies only when quota is above 0. Quota 2 with count 4 gives 4;
                    // quota 0 gives -1. A null count also gives -1, and canSelectMore treats every
                    // value of 0 or less as no limit.
                    dayAdapter.maxSelectCount =
                        if ((it.payInfo?.quota ?: 0) > 0) (it.payInfo?.count ?: -1) else -1
                    dayAdapter.submitList(monthAdapter.selectMonth?.dayList)

                    // Runs after submitList so the counters are written onto the newly submitted
                    // month items.
                    setSelectBtnText()
                    judgePayBtnStatus()
                }
            }
        }
    }

    val trackHelper = JDConsultTrackHelper(this)

    internal fun onClickConfirm(v: View) {
        trackHelper.trackButtonClick("confirm")
        trackHelper.trackSelfActionClick(v, null, null, "confirm")

        // This is the same list the day adapter edits, once the observer has run.
        val times = vm.renewSelectTimeLiveData.value?.timeData?.renewSelectTimes
        // With nothing selected the click is only tracked and nothing else happens.
        if (!times.isNullOrEmpty()) {
            if (vm.isMonthly) {
                // 包月续约链路，直接下单
                createOrderForMonthly()
            } else {
                (context as? JDPlatformCounselingActivity)?.onRenewSelectTimeReady()
            }
        }
    }

    /**
     * 创建订单
     */
    private fun createOrderForMonthly() {
        // Returns without creating anything if no data has loaded or no expert is present.
        val renewData = vm.renewSelectTimeLiveData.value ?: return
        val data = renewData.newData?.expert ?: return

        val timeInfoList = ArrayList<JDCounselingNewCreateInfo.TimeInfo>()
        val counselingType = data.counseling_type
        // One TimeInfo per selected interval, in the list's started_at order, each carrying the
        // expert's counseling type and price.
        renewData.timeData?.renewSelectTimes?.forEach {
            timeInfoList.add(
                JDCounselingNewCreateInfo.TimeInfo(
                    it.id,
                    it.started_at,
                    it.ended_at,
                    counselingType,
                    data.counseling_price,
                    null
                )
            )
        }
        // A missing user leaves user_avatar null.
        val user = JDUserHelper.get.user()
        // process_type is "priority_counseling" only when first_pay_counseling is true.
        val counselingInfo = JDCounselingNewCreateInfo.CounselingInfo(
            expert_id = data.id,
            expert_avatar = data.avatar,
            user_avatar = user?.avatar,
            expert_name = data.realname,
            expert_title = data.title,
            counseling_type = data.counseling_type,
            counseling_price = data.counseling_price,
            process_type = if (renewData.newData?.first_pay_counseling == true) "priority_counseling" else null,
            times = timeInfoList,
            null,
            null,
            null,
            null
        )
        // The title joins the expert name, the type ("video" gives 视频咨询, any other value 面对面咨询)
        // and single or batch booking; three selected slots give "批量预约". channelNo is set only for
        // enterprise pay.
        val orderInfo = JDCounselingNewCreateInfo.OrderInfo(
            null,
            title = "${data.realname} ${if (counselingType == "video") "视频咨询" else "面对面咨询"} ${if (timeInfoList.size > 1) "批量预约" else "单次预约"}  月结代付",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            clientIp = NetworkUtils.getIPAddress(true),
            clientType = "Android",
            channelNo = if (renewData.payInfo?.isEnterprisePay == true) renewData.payInfo?.channelId else null,
            cardAmt = 0L,
            null,
            jdxl_utm_source = vm.jdxlUtmSource,
            jdxl_utm_medium = vm.jdxlUtmMedium,
            jdxl_utm_content = vm.jdxlUtmContent,
            jdxl_utm_campaign = vm.jdxlUtmCampaign,
            jdxl_utm_term = vm.jdxlUtmTerm,
            utm_source = vm.linkUtmSource,
            utm_medium = vm.linkUtmMedium,
            utm_content = vm.linkUtmContent,
            utm_campaign = vm.linkUtmCampaign,
            utm_term = vm.linkUtmTerm,
            utmSource = vm.linkUtmSource,
            utmMedium = vm.linkUtmMedium,
            utmContent = vm.linkUtmContent,
            utmCampaign = vm.linkUtmCampaign,
            utmTerm = vm.linkUtmTerm,
        )

        vm.recordCreate(JDCounselingNewCreateInfo(counselingInfo, orderInfo))
    }

    internal fun setSelectBtnText() {
        // A null list counts as 0.
        val selectCount = dayAdapter.selectInterval?.size ?: 0
        binding.btnShowSelect.text = "已选（$selectCount）"

        // Counts picks per month key and skips intervals whose month is null. Months 3, 3 and 4
        // give {3: 2, 4: 1}, and months absent from the map get 0.
        val selectMonth = HashMap<Int?, Int>()
        dayAdapter.selectInterval?.forEach {
            if (it.month != null) {
                val count = selectMonth[it.month] ?: 0
                selectMonth[it.month] = count + 1
            }
        }
        monthAdapter.getItems().forEach {
            // Writes the count onto the month model objects themselves, which MonthListAdapter
            // reads when it binds.
            it.selectCount = selectMonth[it.month] ?: 0
        }
        // A full rebind is needed so every tab title shows its new "(n)" suffix.
        monthAdapter.notifyDataSetChanged()
    }

    internal fun judgePayBtnStatus() {
        // Only the look changes and the button is never disabled; the 0x66 alpha gives the dimmed
        // style, and onClickConfirm repeats the empty check.
        val times = vm.renewSelectTimeLiveData.value?.timeData?.renewSelectTimes
        if (times.isNullOrEmpty()) {
            binding.btnConfirm.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
            binding.btnConfirm.setSkinTextColor(0x66FAFAFA, 0x66191919)
        } else {
            binding.btnConfirm.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.btnConfirm.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
        }
    }

    override fun getTrackPageUrl(): String {
        // The page URL is built from the view model's expertId.
        return "/counselings/new/${vm.expertId}"
    }

    override fun getTrackPageId(): String {
        return "renew_select_time"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageName(): String {
        return "续约下单选时间"
    }

    /**
     * 是否有顶部导航栏
     * @return true-有，false-无
     */
    open override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization; both adapters are touched from view setup
     * and click callbacks on the main thread.
     */
    private val monthAdapter by lazy(LazyThreadSafetyMode.NONE) { MonthListAdapter() }
    private val dayAdapter by lazy(LazyThreadSafetyMode.NONE) { DayListAdapter() }

    class DayListAdapter :
        BaseSingleTypeAdapter<JDCounselingTimeData.DayTime, ItemPlatformCounselingRenewDayListBinding>() {

        var onSelectIntervalChanged: (() -> Unit)? = null
        /**
         * Holds the same list as timeData.renewSelectTimes once the observer runs; membership is
         * tested with contains, so it relies on the item type's equality.
         */
        var selectInterval: MutableList<JDCounselingTimeData.IntervalTime>? = null
        /**
         * Any value of 0 or less means unlimited.
         */
        var maxSelectCount = -1

        fun canSelectMore(): Boolean {
            // With maxSelectCount 3 and three picks this returns false, and with -1 it always
            // returns true.
            return !(maxSelectCount > 0 && (selectInterval?.size ?: 0) >= maxSelectCount)
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewDayListBinding
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewDayListBinding,
            data: JDCounselingTimeData.DayTime,
            position: Int
        ) {
            // Clearing the adapter keeps a recycled cell from showing a previous day's intervals.
            if (data.times.isNullOrEmpty()) {
                // 空占位Item
                binding.tvDayText.text = null
                binding.rvInterval.visibility = View.GONE
                binding.rvInterval.adapter = null
            } else {
                binding.rvInterval.visibility = View.VISIBLE
                binding.tvDayText.text = data.day?.toString()
                // A fresh adapter over a copy of the day's times is built on each bind; it gets
                // this adapter so it can read the shared selection and limit.
                val intervalAdapter = IntervalAdapter(data.times?.toMutableList(), this)
                intervalAdapter.setOnItemClickListener { _, _, itemPos ->
                    val item = intervalAdapter.getItem(itemPos)
                    if (item != null) {
                        // Slots marked "full_item" cannot be selected or deselected.
                        if (item.id == "full_item") {
                            // '已满'计时不允许操作
                            return@setOnItemClickListener
                        }

                        // Read before the list changes, so it records whether the limit was
                        // already reached.
                        val canSubmit = canSelectMore()
                        if (selectInterval?.contains(item) == true) {
                            selectInterval?.remove(item)
                            // At the limit, unselected slots on every day were greyed, so freeing
                            // one place must rebind the whole grid. With a max of 2 and two picks,
                            // removing one takes this branch; otherwise only this day's list is
                            // refreshed.
                            if (!canSubmit) {
                                // 取消选中了, 需要重新刷新数据
                                notifyDataSetChanged()
                            } else {
                                // 能继续选中直接刷新对应数据
                                intervalAdapter.notifyDataSetChanged()
                            }
                            // Keeps picks in chronological order, which also sets the order of
                            // times sent with a monthly order.
                            if ((selectInterval?.size ?: 0) > 1) {
                                selectInterval?.sortBy { it.started_at }
                            }
                            onSelectIntervalChanged?.invoke()
                        } else {
                            // At the limit, tapping an unselected slot does nothing.
                            if (canSubmit) {
                                selectInterval?.add(item)
                                // If this add reaches the limit, unselected slots on other days
                                // must turn grey too, so the whole grid is rebound.
                                if (!canSelectMore()) {
                                    // 数量限制了，置灰未选中的item
                                    notifyDataSetChanged()
                                } else {
                                    intervalAdapter.notifyDataSetChanged()
                                }
                                if ((selectInterval?.size ?: 0) > 1) {
                                    selectInterval?.sortBy { it.started_at }
                                }
                                onSelectIntervalChanged?.invoke()

                                // The toast appears only after the slot is actually added.
                                if (item.beforeDawn == true) {
                                    showToast(context, "该时间为北京凌晨时间")
                                }
                            }
                        }
                    }
                }

                binding.rvInterval.adapter = intervalAdapter
            }
        }
    }

    class IntervalAdapter(
        data: MutableList<JDCounselingTimeData.IntervalTime>?,
        private val dayAdapter: DayListAdapter
    ) :
        BaseSingleTypeAdapter<JDCounselingTimeData.IntervalTime, ItemPlatformCounselingRenewIntervalListBinding>(
            data
        ) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewIntervalListBinding
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewIntervalListBinding,
            data: JDCounselingTimeData.IntervalTime,
            position: Int
        ) {
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                dp2px(if (position == 0) 10 else 14)
            // Full slots get no border, bold 12sp grey text and the "已满" label in place of times.
            if (data.id == "full_item") {
                binding.root.setBorderWidth(0)
                binding.tvIntervalText.typeface = Typeface.DEFAULT_BOLD
                binding.tvIntervalText.textSize = 12f
                binding.tvIntervalText.setSkinTextColor(0xB3999999, 0xB3999999)
                binding.tvIntervalText.text = "已满"
            } else {
                // Selected slots get a 1dp border; unselected ones turn grey only while
                // canSelectMore is false.
                if (dayAdapter.selectInterval?.contains(data) == true) {
                    binding.root.setBorderWidth(dp2px(1))
                    binding.tvIntervalText.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                } else {
                    if (dayAdapter.canSelectMore()) {
                        binding.root.setBorderWidth(0)
                        binding.tvIntervalText.setSkinTextColor(0xFF171D33, 0xFFFAFAFA)
                    } else {
                        binding.root.setBorderWidth(0)
                        binding.tvIntervalText.setSkinTextColor(0xB3999999, 0xB3999999)
                    }
                }

                binding.tvIntervalText.typeface = Typeface.DEFAULT
                binding.tvIntervalText.textSize = 10f
                // Start and end times are stacked on three lines around a dash.
                binding.tvIntervalText.text = "${data.startFormat}\n-\n${data.endFormat}"
            }
        }
    }

    class MonthListAdapter :
        BaseSingleTypeAdapter<JDCounselingTimeData.Month, ItemPlatformCounselingRenewMonthListBinding>() {
        /**
         * Stored as an object but compared by title, so a reloaded Month with the same title still
         * counts as selected.
         */
        var selectMonth: JDCounselingTimeData.Month? = null
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewMonthListBinding
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewMonthListBinding,
            data: JDCounselingTimeData.Month,
            position: Int
        ) {
            // The highlight follows the title match, so it survives a new list whose objects
            // differ.
            if (selectMonth?.title == data.title) {
                binding.vIndicator.visibility = View.VISIBLE
                binding.tvDayText.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.tvDayText.textSize = 16f
                binding.tvDayText.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.vIndicator.visibility = View.GONE
                binding.tvDayText.setSkinTextColor(0xFF7D7E80, 0xFF999999)
                binding.tvDayText.textSize = 14f
                binding.tvDayText.typeface = Typeface.DEFAULT
            }

            // selectCount is set by setSelectBtnText, and a count of 0 shows the bare title.
            if (data.selectCount == 0) {
                binding.tvDayText.text = data.title
            } else {
                binding.tvDayText.text = "${data.title}(${data.selectCount})"
            }
        }
    }
}
