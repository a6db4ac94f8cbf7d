/*
 * Drives a counseling booking flow for one expert: it reads intent extras and link tracking
 * parameters, loads the expert's entry data, and then builds state for a first-visit confirm page,
 * a channel page, a time-slot picker, a renewal confirm page with coupons, order creation and
 * order-detail polling. Most loaders read the value already held by counselingEnterLiveData, so
 * parseIntentParams and loadCounselingData must run before them. Shared fields such as expertId,
 * orderAbleId, isMonthly, selectCoupon and renewShowAll carry state between those steps. Every
 * slot time comes in seconds and is laid out on a GMT+08 calendar.
 */
package com.valneno.module.consult.appointment.platform

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewCreateInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingOrderDetail
import com.valneno.module.consult.appointment.platform.model.JDCounselingRenewConfirmData
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.tracker.QSTracker
import com.open.qskit.utils.DateUtils
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Each loader hands a block to execute along with a UiStateLiveData, and the block's return value
 * is the screen data. Blocks may suspend, since queryOrderDetail calls delay inside one.
 */
class JDConsultCounselingVM : ViewModel() {

    /**
     * Written only by recordCreate, from the order id in a successful create result.
     */
    var orderId: String? = null
        private set
    /**
     * Comes from the "orderable_id" extra and may stay null. loadCounselingData treats null, ""
     * and "0" alike as no preselected slot, while loadConfirmNewData gives only "0" its channel
     * branch.
     */
    var orderAbleId: String? = null
        private set

    /**
     * The other loaders read this value instead of fetching entry data again, so it must be loaded
     * first or they see null newData.
     */
    val counselingEnterLiveData = UiStateLiveData<JDCounselingNewData>()

    private val repository = JDConsultCounselingRepository()

    /**
     * Returns false as soon as "expert_id" is missing or empty, before any other field is touched,
     * so the caller should stop there. Each UTM string falls back to "" when its extra is absent.
     */
    fun parseIntentParams(intent: Intent): Boolean {
        expertId = intent.getStringExtra("expert_id") ?: ""
        if (expertId.isEmpty()) return false
        orderAbleId = intent.getStringExtra("orderable_id")

        jdxlUtmSource = intent.getStringExtra("jdxl_utm_source") ?: ""
        jdxlUtmContent = intent.getStringExtra("jdxl_utm_content") ?: ""
        jdxlUtmMedium = intent.getStringExtra("jdxl_utm_medium") ?: ""
        jdxlUtmCampaign = intent.getStringExtra("jdxl_utm_campaign") ?: ""
        jdxlUtmTerm = intent.getStringExtra("jdxl_utm_term") ?: ""

        // An explicit "counseling_type" wins. Otherwise the numeric "cType" extra decides,
        // defaulting to 2: 2 gives "video", while 1 or any other number, such as 3, gives
        // "direct".
        counselingType = intent.getStringExtra("counseling_type")
        if (counselingType.isNullOrEmpty()) {
            counselingType = when (intent.getIntExtra("cType", 2)) {
                2 -> "video"
                1 -> "direct"
                else -> "direct"
            }
        }

        // A null UTM map from QSTracker leaves all five link fields as empty strings.
        val utmMap = QSTracker.getLinkUtmMap()
        linkUtmSource = utmMap?.get("utm_source") ?: ""
        linkUtmMedium = utmMap?.get("utm_medium") ?: ""
        linkUtmCampaign = utmMap?.get("utm_campaign") ?: ""
        linkUtmContent = utmMap?.get("utm_content") ?: ""
        linkUtmTerm = utmMap?.get("utm_term") ?: ""
        return true
    }

    fun loadCounselingData() {
        execute(this@JDConsultCounselingVM, counselingEnterLiveData) {
            // For example, an orderAbleId of "0" or "" sends null, so counselingNew is asked
            // without a slot id.
            val time =
                if (orderAbleId.isNullOrEmpty() || orderAbleId == "0") null else orderAbleId

            val dataResult = repository.counselingNew(expertId, time)
            dataResult?.run {

                dataResult.data?.run {
                    // Time data is fetched only when relationship_type is not 2 and either
                    // settled_type is not 4 (null counts as 0) or relationship_type is 1. For
                    // example, relationship 1 with settled 4 fetches, and relationship 3 with
                    // settled 4 does not.
                    if (relationship_type != 2 && ((expert?.settled_type ?: 0) != 4 || relationship_type == 1)) {
                        "".let {
                            // A preselected slot id makes time data unnecessary, so return@let
                            // skips the fetch.
                            if (!orderAbleId.isNullOrEmpty()) return@let
                            dataResult.timeData = repository.timeData(expertId, expert?.supportTimeTypeId)
                        }
                    }

                }
            }
            // Reset on every load and false when the result or its data is null. It later keeps
            // the coupon row off the renewal confirm list.
            isMonthly = dataResult?.data?.payment_type == "monthly"
            dataResult
        }
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access has to happen on a single
     * thread, as with the other lazy live data here.
     */
    val createOrderLiveData: UiStateLiveData<JDCounselingNewCreateInfo.ResultData> by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData()
    }

    /**
     * Fetches entry data again without a slot id. When it carries errors, a ResultData holding
     * only those errors is returned, no order is created and orderId keeps its old value.
     */
    fun recordCreate(info: JDCounselingNewCreateInfo) {
        execute(this@JDConsultCounselingVM, createOrderLiveData) {
            val dataResult = repository.counselingNew(expertId, null)
            dataResult?.run {
                if (dataResult.data?.errors != null) {
                    return@execute JDCounselingNewCreateInfo.ResultData(
                        errors = dataResult.data?.errors
                    )
                }
            }
            // orderId changes only here, after recordCreate returns without throwing.
            val resultData = repository.recordCreate(info)
            orderId = resultData.order_id
            return@execute resultData
        }
    }

//    ------------------- 首次进入页面数据 ----------------------

    val firstLiveData by lazy(LazyThreadSafetyMode.NONE) { UiStateLiveData<JDCounselingNewData.JDCounselingFirst>() }
    /**
     * Builds the first-visit bundle from the entry data already loaded, adding pay info, then
     * either channel info or the matched slot, and finally coupons.
     */
    fun loadConfirmNewData() {
        execute(this@JDConsultCounselingVM, firstLiveData) {
            JDCounselingNewData.JDCounselingFirst().apply {
                newData = counselingEnterLiveData.value?.data
                payInfo = repository.payInfo(expertId)
                // Only the literal "0" takes this branch, so a null orderAbleId falls into the
                // slot lookup. Channel info already loaded on the coordinate page is reused, and
                // otherwise it is fetched by payInfo.channelId, where an empty id gives null.
                if (orderAbleId == "0") {
                    channelInfo = coordinateLiveData.value?.channelInfo
                        ?: payInfo?.channelId?.let {  if(it.isEmpty()){ null } else { repository.channelInfo(it) }}
                } else {
                    // Scans the days for an interval whose id equals orderAbleId. timeInterval is
                    // reassigned for every day, so it ends up null when no day matches and
                    // timeShowFormat stays unset.
                    timeData = repository.timeData(expertId, newData?.expert?.supportTimeTypeId)
                    for (day in timeData?.times ?: listOf()) {
                        timeInterval =
                            day.times?.find { it.id == orderAbleId }
                        if (timeInterval != null) {
                            timeShowFormat = formatIntervalShow(timeInterval)
                            break
                        }
                    }
                }
                // 企业订单不请求优惠券
                if (payInfo?.isEnterprisePay == true) {
                    // Returning here leaves couponData null and selectCoupon unchanged for
                    // enterprise-paid orders.
                    return@execute this
                }

                // 拉取优惠券列表
                couponData = couponRepository.coupon(
                    "counseling",
                    this.newData?.expert?.counseling_price ?: 0L,
                    expertId,
                    null
                )
                // Preselects the first usable coupon, or clears the selection when the list is
                // empty or null.
                this@JDConsultCounselingVM.selectCoupon = couponData?.usableList?.firstOrNull()
            }
        }
    }

    /**
     * Filled by loadDataForCoordinate. loadConfirmNewData also reads its channelInfo to avoid a
     * second fetch.
     */
    val coordinateLiveData:UiStateLiveData<JDCounselingNewData.JDCounselingCoordinate> by lazy(LazyThreadSafetyMode.NONE) { UiStateLiveData() }

    var coordinateText:String?=null

    var coordinateAccept:Boolean?=null

    var coordinateFormInfo:JDCounselingFormUpdateInfo?=null

    /**
     * Uses the loaded entry data. When channel_no is null, the bundle is returned with newData
     * only and no channel request is made.
     */
    fun loadDataForCoordinate(){
        execute(this@JDConsultCounselingVM,coordinateLiveData){
            JDCounselingNewData.JDCounselingCoordinate().apply {
                newData = counselingEnterLiveData.value?.data
                channelInfo = repository.channelInfo(this.newData?.channel_no ?: return@execute this)
            }
        }
    }

    /**
     * Builds a label of the form "yyyy.MM.dd <weekday> HH:mm-HH:mm" in GMT+08, and returns null
     * only for a null interval. A missing started_at or ended_at counts as 0 seconds. For example,
     * a start at 05:30 on month 3, day 5 reads "….03.05 <weekday> 凌晨 05:30-…".
     */
    fun formatIntervalShow(timeInterval: JDCounselingTimeData.IntervalTime?): String? {
        if (timeInterval == null) return null
        val startMillis = (timeInterval.started_at ?: 0L) * 1000
        val endMillis = (timeInterval.ended_at ?: 0L) * 1000

        val calendar = Calendar.getInstance(Locale.CHINA).apply {
            this.timeZone = TimeZone.getTimeZone("GMT+08")
        }
        calendar.timeInMillis = startMillis
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val week = getWeekForIndex(calendar.get(Calendar.DAY_OF_WEEK))
        val startHour = calendar.get(Calendar.HOUR_OF_DAY)
        val startMinute = calendar.get(Calendar.MINUTE)
        // Only the end's hour and minute are read, so an end that falls on a later day shows no
        // date of its own.
        calendar.timeInMillis = endMillis
        val endHour = calendar.get(Calendar.HOUR_OF_DAY)
        val endMinute = calendar.get(Calendar.MINUTE)
        return StringBuilder().apply {
            append(year).append(".")
            // Values up to 9 get a leading zero, so month 7 prints as "07" and minute 0 prints as
            // "00".
            if (month <= 9) append("0")
            append(month).append(".")
            if (day <= 9) append("0")
            append(day).append(" ")
            append(week).append(" ")
            // Starts before 06:00, or at exactly 06:00, get the "凌晨 " prefix. A start at 06:01
            // gets none.
            if (startHour < 6 || (startHour == 6 && startMinute == 0)) {
                append("凌晨 ")
            }
            if (startHour <= 9) append("0")
            append(startHour).append(":")
            if (startMinute <= 9) append("0")
            append(startMinute).append("-")
            if (endHour <= 9) append("0")
            append(endHour).append(":")
            if (endMinute <= 9) append("0")
            append(endMinute)
        }.toString()
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to its label. Any other
     * number gives "".
     */
    private fun getWeekForIndex(weekIndex: Int): String {
        return when (weekIndex) {
            1 -> "周日"
            2 -> "周一"
            3 -> "周二"
            4 -> "周三"
            5 -> "周四"
            6 -> "周五"
            7 -> "周六"
            else -> ""
        }
    }

    /**
     * Replaces the selected slot and its label on the current first-visit value in place. Nothing
     * happens when that value is null, and no new value is set on the live data here.
     */
    fun changeInterval(timeInterval: ConsultTimeInterval?) {
        firstLiveData.value?.timeInterval = timeInterval?.run {
            JDCounselingTimeData.IntervalTime(id, started_at, ended_at)
        }
        firstLiveData.value?.timeShowFormat = formatIntervalShow(this.firstLiveData.value?.timeInterval)
    }

// --------   时段选择 ----------------------

    val renewSelectTimeLiveData: UiStateLiveData<JDCounselingNewData.JDCounselingRenew> by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData()
    }

    /**
     * Reuses the entry page's time data only when its times list is non-empty, and otherwise
     * fetches it again. It then converts that data for the picker and adds pay info.
     */
    fun loadDataForRenewSelectTime() {
        execute(this@JDConsultCounselingVM, renewSelectTimeLiveData) {
            JDCounselingNewData.JDCounselingRenew().also {
                it.newData = counselingEnterLiveData.value?.data
                val renewTimeData = counselingEnterLiveData.value?.timeData?.takeIf { timeData ->
                    !timeData.times.isNullOrEmpty()
                } ?: repository.timeData(expertId, it.newData?.expert?.supportTimeTypeId)
                it.timeData = covertRenewTimeData(renewTimeData)
                it.payInfo = repository.payInfo(expertId)
            }
        }
    }

    var isMonthly = false

    /**
     * Converts time data in one of two modes. When reserved_reservation_times is non-empty, all of
     * its intervals are flattened into renewReservedTimes and the method returns early. Otherwise
     * it builds a 29-day calendar grid, grouped by month, into renewTimes. When times is null or
     * empty, the data is returned untouched.
     */
    private fun covertRenewTimeData(data: JDCounselingTimeData?): JDCounselingTimeData? {
        if (data == null) return null
        if (!data.reserved_reservation_times.isNullOrEmpty()) {
            val mutList: MutableList<JDCounselingTimeData.IntervalTime> = ArrayList()
            data.reserved_reservation_times?.forEach { dayTime: JDCounselingTimeData.DayTime ->
                dayTime.times?.forEach { interval: JDCounselingTimeData.IntervalTime ->
                    val startMillis = (interval.started_at ?: 0L) * 1000
                    // Date fields and start text are filled only when started_at is present, but
                    // the interval is added to the flat list either way.
                    if (interval.started_at !=null) {
                        Calendar.getInstance(Locale.CHINA).let {
                            it.timeZone = TimeZone.getTimeZone("GMT+08")
                            it.timeInMillis = startMillis
                            interval.year = it.get(Calendar.YEAR)
                            interval.month = it.get(Calendar.MONTH) + 1
                            interval.day = it.get(Calendar.DAY_OF_MONTH)
                            interval.week =
                                getWeekForIndex(it.get(Calendar.DAY_OF_WEEK))
                        }
                        interval.startFormat = DateUtils.mill2HHmmBJ(startMillis)
                    }
                    if(interval.ended_at !=null){
                        interval.endFormat =
                            DateUtils.mill2HHmmBJ((interval.ended_at ?: 0L) * 1000)
                    }
                    mutList.add(interval)
                }
            }
            data.renewReservedTimes = mutList
            return data
        }

        if (data.times.isNullOrEmpty()) return data
        // Days are keyed by their date string. When two days share a date, the later one wins.
        val dayTimeSet: MutableMap<String?, JDCounselingTimeData.DayTime> =
            HashMap()
        data.times?.forEach { times: JDCounselingTimeData.DayTime ->
            dayTimeSet[times.date] = times
        }
        val monthList: MutableList<JDCounselingTimeData.Month> = ArrayList()
        data.renewTimes = monthList
        Calendar.getInstance(Locale.CHINA).also { calendar ->
            calendar.timeZone = TimeZone.getTimeZone("GMT+08")
            // Sets today's date with hour, minute and second at 0 in GMT+08. Milliseconds are not
            // reset by this call, which is why the next statement drops them by integer division.
            calendar[calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar[Calendar.DAY_OF_MONTH], 0, 0] =
                0
        }.let {
            var beginMonth: JDCounselingTimeData.Month? = null
            val startTodayMillis =
                it.timeInMillis / 1000 * 1000
            // 从今天起连续 29 天，按月分组
            for (i in 0..28) {
                // GMT+08 is a fixed offset, so adding whole days of 86,400,000 ms always lands on
                // midnight of the next date.
                val itemMillis = startTodayMillis + (i * 86400000L)
                it.timeInMillis = itemMillis
                val year = it.get(Calendar.YEAR)
                val month = it.get(Calendar.MONTH) + 1
                val day = it.get(Calendar.DAY_OF_MONTH)
                val week = it.get(Calendar.DAY_OF_WEEK)
                // A new Month group starts on the first day and whenever the month or year
                // changes. For example, if today is the 20th of a 30-day month, offsets 0 to 10
                // fall in this month and 11 to 28 in the next.
                if (beginMonth == null || beginMonth.month != month || beginMonth.year != year) {
                    beginMonth =
                        JDCounselingTimeData.Month(
                            "$year" + "年 " + (if (month > 9) "" else "0") + "$month" +
                                    "月",
                            year,
                            month,
                            day
                        )
                    monthList.add(beginMonth)
                    // 月首日前以空白日补齐到周一
                    val weekDayNum = if (week == 1) 6 else week - 2
                    if ((weekDayNum) > 0) {
                        for (index in 1..weekDayNum) {
                            val intervalTime = JDCounselingTimeData.DayTime()
                            beginMonth.dayList?.add(intervalTime)
                        }
                    }
                }
                // The key is zero-padded "yyyy-MM-dd", for example "….-03-05", so only
                // DayTime.date values in exactly this form are found.
                val dateStr = StringBuilder()
                dateStr.append(year).append("-")
                    .append(if (month > 9) "" else "0")
                    .append(month).append("-")
                    .append(if (day > 9) "" else "0")
                    .append(day)
                val dayTime: JDCounselingTimeData.DayTime? = dayTimeSet[dateStr.toString()]
                if (dayTime == null) {
                    // A date with no server entry gets a placeholder day holding one interval with
                    // id "full_item", so the grid keeps a cell for it.
                    val intervalTime = JDCounselingTimeData.IntervalTime("full_item")
                    val full = JDCounselingTimeData.DayTime(
                        null
                        , null
                        , mutableListOf(intervalTime)
                        , year, month, day
                    )
                    beginMonth.dayList?.add(full)
                } else {
                    // Existing day and interval objects are changed in place, so the same objects
                    // held by data.times also receive these date fields.
                    dayTime.year = year
                    dayTime.month = month
                    dayTime.day = day
                    beginMonth.dayList?.add(dayTime)
                    dayTime.times?.forEach { interval: JDCounselingTimeData.IntervalTime ->
                        val startMillis = (interval.started_at?:0L) * 1000
                        interval.year = year
                        interval.month = month
                        interval.day = day
                        interval.week =
                            getWeekForIndex(week)
                        interval.startFormat = DateUtils.mill2HHmmBJ(startMillis)
                        interval.endFormat = DateUtils.mill2HHmmBJ((interval.ended_at?:0L) * 1000)
                        // it still holds this day's midnight, so beforeDawn is true for starts up
                        // to six hours after midnight. For example, 06:00 gives true and 06:01
                        // gives false.
                        interval.beforeDawn = (startMillis - it.timeInMillis) <= 6 * 60 * 60 * 1000
                    }
                }
            }
        }
        // An existing selection list is kept across conversions, and a new empty one is created
        // only when none exists.
        if (data.renewSelectTimes == null) {
            data.renewSelectTimes = ArrayList()
        }
        return data
    }

//    ------------- 即将预约页确认页数据  -----------

    val renewConfirmLiveData: UiStateLiveData<JDCounselingRenewConfirmData> by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData()
    }

    private var renewShowAll = false

    /**
     * The earlier selection is captured before execute runs, so it can be restored onto the
     * rebuilt list.
     */
    fun loadDataForRenewConfirm() {
        val currentSelectTimes  = renewConfirmLiveData.value?.selectTimes
        execute(this@JDConsultCounselingVM, renewConfirmLiveData) {
            // Prefers the already converted picker data. Otherwise it fetches time data and
            // converts it here.
            val timeData:JDCounselingTimeData? =
                renewSelectTimeLiveData.value?.timeData
                    ?: covertRenewTimeData(
                        repository.timeData(expertId, counselingEnterLiveData.value?.data?.expert?.supportTimeTypeId)
                    )

            var payInfo = repository.payInfo(expertId)

            // In order, the arguments are entry data, the reserved flag (true when
            // renewReservedTimes is non-empty), pay info, time data, an empty row list, a
            // selection list only in reserved mode (null otherwise) and a count. The count is
            // payInfo.count for enterprise pay and -1 otherwise, including when that count is
            // null.
            return@execute JDCounselingRenewConfirmData(
                counselingEnterLiveData.value?.data,
                timeData?.renewReservedTimes.isNullOrEmpty().not(),
                payInfo,
                timeData,
                mutableListOf(),
                if (timeData?.renewReservedTimes.isNullOrEmpty().not())  mutableListOf() else null,
                if(payInfo?.isEnterprisePay == true) payInfo.count ?: -1 else -1
            ).also { confirmData ->
                if(!confirmData.reserved) renewShowAll = true
                // Fills confirmData.list. Because a non-reserved result has already set
                // renewShowAll, it lists every interval.
                confirmData.covertRenewTimeData()
                // Earlier selections are matched by id against the rebuilt rows, so only intervals
                // still present are re-selected, and the new interval objects are the ones added.
                if (currentSelectTimes.isNullOrEmpty().not()) {
                    val currentSelectTimeMap =
                        HashMap<String, JDCounselingTimeData.IntervalTime>()
                    currentSelectTimes?.forEach { intervalTime: JDCounselingTimeData.IntervalTime ->
                        intervalTime.id?.let { id -> currentSelectTimeMap[id] = intervalTime }

                    }
                    // 保留上次已选中的时段
                    for (multiEntity in confirmData.list) {
                        multiEntity.intervalTime?.let { intervalTime ->
                            val id = intervalTime.id
                            if (id != null && currentSelectTimeMap[id] != null) {
                                confirmData.selectTimes?.add(intervalTime)
                            }
                        }
                    }
                }
                // In reserved mode with nothing selected, the first entry of renewReservedTimes in
                // its flattened order is preselected. A non-null selectTimes happens only in
                // reserved mode.
                if (confirmData.selectTimes.isNullOrEmpty() && !confirmData
                        .timeData?.renewReservedTimes.isNullOrEmpty() &&
                    confirmData.selectTimes != null && !confirmData.selectTimes!!
                        .contains(confirmData.timeData?.renewReservedTimes?.get(0))
                ) {
                    confirmData.selectTimes?.add(confirmData.timeData?.renewReservedTimes?.get(0)!!)
                }
                // Selections are kept in start-time order when there are two or more.
                confirmData.selectTimes?.let{
                    if(it.size > 1) it.sortBy { it.started_at }
                }
            }
        }
    }

    /**
     * Rebuilds the row list from the sorted times: an "expert" header, then all intervals or only
     * the earliest, a "coupon" row, "more" or "tip", and a closing "space" row. It leaves the list
     * alone when there are no times. For example, reserved mode with three times, collapsed,
     * non-monthly personal pay gives expert, interval, coupon, more and space.
     */
    private fun JDCounselingRenewConfirmData.covertRenewTimeData() {
        val tempTimes = if (this.timeData?.renewReservedTimes.isNullOrEmpty().not()) {
            this.timeData?.renewReservedTimes?.sortedBy { it.started_at }
        } else {
            this.timeData?.renewSelectTimes?.sortedBy { it.started_at }
        }

        if (tempTimes.isNullOrEmpty()) return
        this.list.clear()
        this.list.add(
            JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                "expert",
                this.reserved,
                null,
                this.newData?.expert,
                null,
                null,
                null,
                null
            )
        )
        // renewShowAll only ever goes from false to true in this class. Once it is set, every
        // later rebuild lists all intervals.
        if (renewShowAll) {
            tempTimes.forEach { interval: JDCounselingTimeData.IntervalTime ->
                this.list.add(
                    JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                        "interval",
                        this.reserved,
                        interval, this.newData?.expert,
                        this.payInfo
                    ))
            }
        } else {
            this.list.add(
                JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                    "interval",
                    this.reserved,
                    tempTimes[0],
                    this.newData?.expert,
                    this.payInfo
                )
            )
        }

        // Monthly and enterprise-paid orders show no coupon row.
        if(!isMonthly){
            if(payInfo?.isEnterprisePay != true){
                // isFirstCheck is true only when the chosen coupon sits at index 0 of the usable
                // list in renewConfirmCouponLiveData. The row also carries the size of that list,
                // or null when it is absent.
                val isFirstCheck =
                    (selectCoupon != null && (renewConfirmCouponLiveData.value?.usableList?.indexOf(selectCoupon as JDCommonCouponItemData) == 0))
                this.list.add(
                    JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                        "coupon",
                        null,
                        null,
                        null,
                        null,
                        selectCoupon,
                        isFirstCheck,
                        renewConfirmCouponLiveData.value?.usableList?.count()

                    )
                )
            }
        }
        // The "more" row appears only in reserved mode with several times while the list is
        // collapsed.
        if (this.reserved && tempTimes.size > 1 && !renewShowAll) {
            this.list.add(
                JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                    "more",
                )
            )
        }
        if (!this.reserved) {
            this.list.add(
                JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                    "tip",
                )
            )
        }
        if (this.list.isNotEmpty()) {
            this.list.add(JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity("space"))
        }
    }

    /**
     * Defaulted by loadConfirmNewData to the first usable coupon, and read when the coupon row is
     * built.
     */
    var selectCoupon:JDCommonCouponItemData?=null

    private val couponRepository = JDCommonCouponRepository()
    val renewConfirmCouponLiveData: UiStateLiveData<JDCommonCouponData> by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData()
    }

    /**
     * Asks for coupons at one session's counseling_price, not multiplied by the number of slots,
     * and only when there is a selection: selectTimes in reserved mode, or renewSelectTimes
     * otherwise. With no confirm data, no selection or no price, the amount is 0 and the result is
     * null without a request.
     */
    fun loadRenewConfirmCouponData() {
        execute(this@JDConsultCounselingVM,renewConfirmCouponLiveData){
            val renewPrice = renewConfirmLiveData.value?.let {
                return@let if (it.reserved){
                    if(it.selectTimes.isNullOrEmpty()) null else renewConfirmLiveData.value?.newData?.expert?.counseling_price
                }else{
                    if(renewConfirmLiveData.value?.timeData?.renewSelectTimes.isNullOrEmpty()) null else renewConfirmLiveData.value?.newData?.expert?.counseling_price
                }
            }?: 0L
            if(renewPrice == 0L){
               null
            }else{
                couponRepository.coupon("counseling",renewPrice,null,null)
            }
        }
    }

    /**
     * Expands the current confirm value to every interval and rebuilds its rows in place. The
     * returned live data gets true when there was a value to expand and false otherwise.
     */
    fun showAllRenewTimes(): UiStateLiveData<Boolean> {
        return execute(this@JDConsultCounselingVM) {
            val confirmData = renewConfirmLiveData.value

            if(confirmData != null){
                renewShowAll = true
                confirmData.covertRenewTimeData()
                return@execute true
            }else{
                return@execute false
            }
        }
    }

    /**
     * Set only by parseIntentParams, and "" before that.
     */
    var expertId: String = ""
        private set

    /**
     * Returns 0 without confirm data or for enterprise pay. Otherwise it multiplies
     * counseling_price by the number of selected slots, so a price of 30000 with 3 selected gives
     * 90000.
     */
    fun getRenewNeedPayPrice(): Long {
        val renewData = renewConfirmLiveData.value ?: return 0

        val isFreePayNumber = renewData.payInfo?.isEnterprisePay ?: false

        if (isFreePayNumber) {
            return 0
        }
        val reservedNumber = renewData.newData?.expert?.counseling_price ?: 0L

        val selectNumber = if (renewData.reserved) {
            renewData.selectTimes?.size
        }else {
            renewData.timeData?.renewSelectTimes?.size
        }?: 0

        return reservedNumber * selectNumber
    }

    var jdxlUtmSource: String? = null
        private set
    var jdxlUtmContent: String? = null
        private set
    var jdxlUtmMedium: String? = null
        private set
    var jdxlUtmCampaign: String? = null
        private set
    var jdxlUtmTerm: String? = null
        private set
    var linkUtmSource: String? = null
        private set
    var linkUtmMedium: String? = null
        private set
    var linkUtmCampaign: String? = null
        private set
    var linkUtmContent: String? = null
        private set
    var linkUtmTerm: String? = null
        private set

    /**
     * Holds "counseling_type" from the intent or the value derived from cType.
     */
    var counselingType: String? = null

    /**
     * With retry, the order is queried up to twice, waiting 2 seconds before the second try. The
     * first try returns only when payment has succeeded, and a failure on it is swallowed. The
     * second try returns whatever it gets, or rethrows its own error. Without retry, a single
     * query is made.
     */
    fun queryOrderDetail(
        retry: Boolean,
        orderId: String
    ): UiStateLiveData<JDCounselingOrderDetail> {
        if (retry) {
            // 最多查询两次，第二次前等待 2 秒
            return execute(
                this@JDConsultCounselingVM
            ) {
                var throwable: Throwable? = null
                for (index in 1..2) {
                    if (index != 1) {
                        delay(2000)
                    }
                    try {
                        val result = repository.queryOrderDetail(orderId)
                        if (index == 2 || result.isPaySuccess()) {
                            return@execute result
                        }
                    } catch (ignore: Throwable) {
                        if (index == 2) {
                            // Only the second attempt's error is kept, because a failed first
                            // attempt simply moves on to the retry.
                            throwable = ignore
                        }
                    }
                    if (index == 2) {
                        throw throwable ?: RuntimeException()
                    }
                }
                throw RuntimeException()
            }
        }
        return execute(this@JDConsultCounselingVM) { repository.queryOrderDetail(orderId) }
    }

    /**
     * 检查咨询师状态
     */
    fun checkExpertStatus(consultantId: String): UiStateLiveData<JDConsultantStatusData> {
        // Passes the status request straight through, with no retry or caching.
        return execute(this@JDConsultCounselingVM) { repository.expertStatusData(consultantId) }
    }

}
