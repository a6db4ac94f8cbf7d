/*
 * Runs the platform appointment flow for one counselor. It reads the ids and tracking values from
 * the launching Intent, then loads entry, confirmation, repeat-visit, coordination, coupon and
 * order data through two repositories into UiStateLiveData holders via execute. Later loaders read
 * values that earlier ones published, so loadCounselingData has to finish before the confirm,
 * repeat-visit and coordination loaders. Repeat-visit slots become either a flat reserved list or
 * a month-grouped 29-day calendar, and the confirm screen's typed row list is rebuilt from them.
 * The chosen coupon, renewShowAll, isMonthly and orderId live on the view model and are shared
 * between these steps.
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
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.tracker.QSTracker
import com.open.qskit.utils.DateUtils
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay

/**
 *
 * 平台预约VM
 *
 */
class JDPlatformCounselingVM : ViewModel() {

    // region Properties
    /** 咨询师ID */
    var expertId: String = ""
        /**
         * Set only by parseIntentParams; an empty value makes that method return false before
         * anything else is read.
         */
        private set

    /** 预约时间ID */
    var orderAbleId: String? = null
        /**
         * Used in three ways: null or empty means no slot was chosen yet, "0" selects the
         * channel-info branch in loadConfirmNewData, and any other value is matched against slot
         * ids.
         */
        private set

    /** 单一协调沟通信息确认页数据 */
    var coordinateFormInfo: JDCounselingFormUpdateInfo? = null

    /** 单一协调沟通信息确认页同意协议 */
    var coordinateAccept: Boolean? = null

    /** 单一协调沟通信息确认页协调信息 */
    var coordinateText: String? = null

    /** 创建订单后返回的订单Id */
    var orderId: String? = null
        /**
         * Filled by recordCreate from the create response, so it stays null until an order has
         * been created successfully.
         */
        private set

    /** 选用的优惠券 */
    var selectCoupon: JDCommonCouponItemData? = null

    /** 是否按月结算(payment_type 为 monthly) */
    var isMonthly: Boolean = false

    /**
     * These tracking values come from Intent extras and become "" when the extra is absent, so
     * after parseIntentParams succeeds they are never null.
     */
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

    /**
     * These copy the tracker's link utm map, with "" when the map or its key is missing.
     */
    var linkUtmSource: String? = null
        private set
    var linkUtmContent: String? = null
        private set
    var linkUtmMedium: String? = null
        private set
    var linkUtmCampaign: String? = null
        private set
    var linkUtmTerm: String? = null
        private set

    /**
     * parseIntentParams hands expertId to this repository, so its requests depend on that call
     * having succeeded first.
     */
    private val repository = JDPlatformCounselingRepository()

    /**
     * Used only to fetch coupons for the repeat-visit confirm screen; first-visit coupons go
     * through repository.couponDataFor.
     */
    private val couponRepository = JDCommonCouponRepository()

    /** 复诊单次限制展示时间数, 默认展示1个时间 */
    private var renewShowAll = false

    /** 预约方式 */
    var counselingType: String? = null
    // endregion

    // region LiveData
    val counselingEnterLiveData = UiStateLiveData<JDCounselingNewData>()
    /**
     * With LazyThreadSafetyMode.NONE each holder is created on first access without locking, so
     * first access has to come from a single thread.
     */
    val createOrderLiveData by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData<JDCounselingNewCreateInfo.ResultData>()
    }
    /**
     * Its value is also changed in place by changeInterval after loading.
     */
    val firstLiveData by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData<JDCounselingNewData.JDCounselingFirst>()
    }
    /**
     * loadDataForRenewConfirm reads the timeData from this holder and only fetches its own when
     * none is present.
     */
    val renewSelectTimeLiveData by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData<JDCounselingNewData.JDCounselingRenew>()
    }
    /**
     * Its previous value's selectTimes is read before each reload so earlier choices can be
     * applied again.
     */
    val renewConfirmLiveData by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData<JDCounselingRenewConfirmData>()
    }
    /**
     * May hold null when no time is selected or the price is 0. covertRenewConfirmData reads its
     * usable list to flag the best coupon.
     */
    val renewConfirmCouponLiveData by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData<JDCommonCouponData?>()
    }

    /** 单一协调沟通确认页面数据 */
    val coordinateLiveData by lazy(LazyThreadSafetyMode.NONE) {
        // loadConfirmNewData reuses the channelInfo held here when orderAbleId is "0".
        UiStateLiveData<JDCounselingNewData.JDCounselingCoordinate>()
    }
    // endregion

    // region Logic
    /**
     * 解析入参
     * [intent] 入参
     * return Boolean true 解析成功; false 缺少参数
     */
    fun parseIntentParams(intent: Intent): Boolean {
        // A missing extra becomes "", which the next line treats as a failed parse.
        expertId = intent.getStringExtra("expert_id") ?: ""
        if (expertId.isEmpty()) return false
        repository.expertId = expertId
        orderAbleId = intent.getStringExtra("orderable_id")
        // The elvis defaults apply only to the jdxl values; orderAbleId and counselingType stay
        // null when their extras are absent.
        jdxlUtmSource = intent.getStringExtra("jdxl_utm_source") ?: ""
        jdxlUtmContent = intent.getStringExtra("jdxl_utm_content") ?: ""
        jdxlUtmMedium = intent.getStringExtra("jdxl_utm_medium") ?: ""
        jdxlUtmCampaign = intent.getStringExtra("jdxl_utm_campaign") ?: ""
        jdxlUtmTerm = intent.getStringExtra("jdxl_utm_term") ?: ""
        counselingType = intent.getStringExtra("counseling_type")

        // The map may be null; each lookup then falls back to "".
        val utm = QSTracker.getLinkUtmMap()
        linkUtmSource = utm?.get("utm_source") ?: ""
        linkUtmMedium = utm?.get("utm_medium") ?: ""
        linkUtmCampaign = utm?.get("utm_campaign") ?: ""
        linkUtmContent = utm?.get("utm_content") ?: ""
        linkUtmTerm = utm?.get("utm_term") ?: ""
        return true
    }

    /**
     * 加载咨询入口数据
     */
    fun loadCounselingData() {
        // "0" and empty are both sent to the server as no time id.
        val timeId = if (orderAbleId.isNullOrEmpty() || orderAbleId == "0") null else orderAbleId
        execute(counselingEnterLiveData) {
            // async followed at once by await runs the request within execute's scope and waits
            // for its result.
            val data = async {
                repository.counselingNewData(timeId)
            }.await()
            val newData = data?.data
            // 以下情况不需要加载时间数据
            val ignoreTimeData = if (data != null && newData != null) {
                // Time data is skipped when relationship_type is 2, or when settled_type is 4 and
                // relationship_type is anything but 1. For example, settled_type 4 with
                // relationship_type 3 skips it, while relationship_type 1 still loads it.
                newData.relationship_type == 2 || (newData.expert?.settled_type == 4 && newData.relationship_type != 1)
            } else {
                false
            }
            // Only an empty or null orderAbleId loads slots here. "0" is not empty, so it skips
            // this fetch even though the request above was sent without a time id.
            if (data != null && newData != null && !ignoreTimeData && orderAbleId.isNullOrEmpty()) {
                data.timeData = async {
                    repository.counselingTimeData(data)
                }.await()
            }
            // Evaluated even when the response is null, which leaves isMonthly false.
            isMonthly = data?.data?.payment_type == "monthly"
            return@execute data
        }
    }

    fun loadConfirmNewData() {
        execute(firstLiveData) {
            val firstData = JDCounselingNewData.JDCounselingFirst()
            // Reads the entry data already published by loadCounselingData; if that has not
            // loaded, newData is null and the price below falls back to 0.
            firstData.newData = counselingEnterLiveData.value?.data
            val payInfo = async { repository.confirmPayInfo() }.await()
            firstData.payInfo = payInfo
            // "0" marks the coordination route. Channel info comes from the coordination screen if
            // it already loaded, and otherwise from the repository, but only when payInfo carries
            // a channelId.
            if (orderAbleId == "0") {
                var channelInfo = coordinateLiveData.value?.channelInfo
                if (channelInfo == null) {
                    if (!payInfo?.channelId.isNullOrEmpty()) {
                        channelInfo = async { repository.confirmChannelInfo(payInfo) }.await()
                    }
                }
                firstData.channelInfo = channelInfo
            } else {
                // For a concrete slot id, every day's slots are scanned and the first slot whose
                // id equals orderAbleId is chosen and formatted for display.
                val timeData = async { repository.confirmTimeData(firstData) }.await()
                firstData.timeData = timeData
                timeData?.times?.let { dayTimes ->
                    for (dayTime in dayTimes) {
                        val intervalTime = dayTime.times?.find { it.id == orderAbleId }
                        if (intervalTime != null) {
                            firstData.timeInterval = intervalTime
                            firstData.timeShowFormat = formatIntervalShow(intervalTime)
                            break
                        }
                    }
                }
            }

            // Returns before loading coupons, so couponData stays unset and selectCoupon keeps
            // whatever value it already had.
            if (payInfo?.isEnterprisePay == true) {
                // 企业支付，不加载优惠券
                return@execute firstData
            }
            // 进行优惠券加载
            val price = firstData.newData?.expert?.counseling_price ?: 0L
            // A missing expert or price requests coupons for price 0.
            val couponData = async {
                repository.couponDataFor(price)
            }.await()
            firstData.couponData = couponData
            // 默认选中第一张可用优惠券
            selectCoupon = couponData.usableList?.firstOrNull()
            return@execute firstData
        }
    }

    /**
     * 选择时间段
     */
    fun changeInterval(interval: ConsultTimeInterval?) {
        // A null interval gives null, which also clears the display text through
        // formatIntervalShow.
        val itervalTime = interval?.run {
            JDCounselingTimeData.IntervalTime(
                id,
                started_at,
                ended_at
            )
        }
        // Changes the object already held by firstLiveData in place; no new value is set on the
        // LiveData.
        firstLiveData.value?.timeInterval = itervalTime
        firstLiveData.value?.timeShowFormat = formatIntervalShow(itervalTime)
    }

    /**
     * 复诊单次【选择时间通知页】数据
     */
    fun loadDataForRenewSelectTime() {
        execute(renewSelectTimeLiveData) {
            val result = JDCounselingNewData.JDCounselingRenew()
            result.newData = counselingEnterLiveData.value?.data
            // Reuses slots from the entry load and fetches repeat-visit slots only when those are
            // missing or have no days.
            var counselingTimeData = counselingEnterLiveData.value?.timeData
            if (counselingTimeData == null || counselingTimeData.times.isNullOrEmpty()) {
                counselingTimeData = async {
                    repository.renewSelectTimeData(result)
                }.await()
            }

            // Converts the slots into either reserved slots or a month grid; see
            // covertRenewTimeData.
            result.timeData = covertRenewTimeData(counselingTimeData)
            result.payInfo = async {
                repository.renewSelectPayInfo()
            }.await()
            return@execute result
        }
    }

    /**
     * 复诊单次【确认信息】数据
     */
    fun loadDataForRenewConfirm() {
        // 之前选择的时间
        val preSelectTime = renewConfirmLiveData.value?.selectTimes
        // preSelectTime is read before execute starts, so the choices from the last confirm load
        // remain available to apply again.
        execute(renewConfirmLiveData) {
            // Prefers the data already converted by the select-time screen; slots fetched here
            // have to go through covertRenewTimeData so the renew lists exist.
            var timeData = renewSelectTimeLiveData.value?.timeData
            val expert = counselingEnterLiveData.value?.data
            if (timeData == null) {
                timeData = async {
                    repository.renewConfirmTimeData(expert)
                }.await()
                timeData = covertRenewTimeData(timeData)
            }
            val payInfo = async {
                repository.renewConfirmPayInfo()
            }.await()

            // 是否配置了预约的时间播期，如果有，则以预约过的播期为主。否则以返回最新的选择的值为主
            val reserved = !timeData?.renewReservedTimes.isNullOrEmpty()
            // Enterprise pay passes its count, or -1 when the count is null; any other payment
            // passes -1.
            val renewNum = if (payInfo?.isEnterprisePay == true) payInfo.count ?: -1 else -1

            // selectTimes is an empty list only when reserved. When not reserved it is null, so
            // the later adds and sorts on selectTimes do nothing and the selection comes from
            // renewSelectTimes.
            val confirmData = JDCounselingRenewConfirmData(
                expert,
                reserved,
                payInfo,
                timeData,
                mutableListOf(),
                if (reserved) mutableListOf() else null,
                renewNum
            )
            // Once set, renewShowAll stays true for the rest of this view model's life, so later
            // reserved loads also show every slot.
            if (!reserved) {
                renewShowAll = true
            }
            // Rebuilding the row list comes before the re-selection below, because re-selection
            // looks up interval rows in confirmData.list.
            covertRenewConfirmData(confirmData, renewShowAll)
            // 由于调用showAll导致数据状态重置，因此这里在show函数后面调用
            if (!preSelectTime.isNullOrEmpty()) {
                // 存在之前选择的数据直接使用，这里加入selectTimes
                val preSelectMap = mutableMapOf<String, JDCounselingTimeData.IntervalTime>()
                // Previous choices are keyed by id, and a slot is selected again only if its id
                // appears in one of the rebuilt interval rows. With showAll false, only the
                // earliest slot has a row.
                for (time in preSelectTime) {
                    time.id?.run {
                        preSelectMap[this] = time
                    }
                }
                for (item in confirmData.list) {
                    item.intervalTime?.also { intervalTime ->
                        val id = intervalTime.id
                        if (id != null && preSelectMap[id] != null) {
                            confirmData.selectTimes?.add(intervalTime)
                        }
                    }
                }
            }
            // 没有选中的时间时
            if (confirmData.selectTimes.isNullOrEmpty() && timeData != null) {
                // 取数据源中的第一条时间为选中状态
                timeData.renewReservedTimes?.firstOrNull()?.run {
                    // Falls back to the first reserved slot as the source returned it, not the
                    // earliest one.
                    if (confirmData.selectTimes?.contains(this) == false) {
                        confirmData.selectTimes?.add(this)
                    }
                }
            }

            // Keeps the selection in start-time order, for example slots starting at 3000 and 1000
            // become 1000, 3000.
            if ((confirmData.selectTimes?.size ?: 0) > 1) {
                // 大于1 才有用，对confirmData.selectTimes进行排序
                confirmData.selectTimes?.sortBy { it.started_at }
            }
            return@execute confirmData
        }
    }

    fun loadRenewConfirmCouponData() {
        execute(renewConfirmCouponLiveData) {
            // Counts reserved selections when reserved is true, and otherwise the slots picked on
            // the month grid.
            val selectTimes = if (renewConfirmLiveData.value?.reserved == true) {
                renewConfirmLiveData.value?.selectTimes
            } else {
                renewConfirmLiveData.value?.timeData?.renewSelectTimes
            }
            // The elvis belongs to the else branch, so any empty selection or missing price gives
            // 0L and the method returns null without a request.
            val counselingPrice =
                if (selectTimes.isNullOrEmpty()) 0L else renewConfirmLiveData.value?.newData?.expert?.counseling_price
                    ?: 0L
            if (counselingPrice == 0L) return@execute null
            return@execute couponRepository.coupon("counseling", counselingPrice, null, null)
        }
    }

    /**
     * 计算复诊单次需要支付的费用
     */
    fun getRenewNeedPayPrice(): Long {
        // Returns 0 before the confirm data has loaded.
        val selectCount =
            renewConfirmLiveData.value ?: return 0
        if (selectCount.payInfo?.isEnterprisePay == true) {
            // 企业支付，金额为0
            return 0
        }
        // Price times the number of selected slots. Example: a counseling_price of 300 with 3
        // slots in renewSelectTimes gives 900.
        val counsellingPrice = selectCount.newData?.expert?.counseling_price ?: 0L
        val size = if (selectCount.reserved) {
            selectCount.selectTimes?.size ?: 0
        } else {
            selectCount.timeData?.renewSelectTimes?.size ?: 0
        }
        return counsellingPrice * size
    }

    /**
     * 设置[renewShowAll]为true，并重新设置列表展示数据
     */
    fun showAllRenewTimes() = execute {
        // Returns false when the confirm data has not loaded. The rebuild changes confirmData.list
        // in place without setting a new value on renewConfirmLiveData.
        val confirmData = renewConfirmLiveData.value ?: return@execute false
        renewShowAll = true
        covertRenewConfirmData(confirmData, true)
        return@execute true
    }

    /**
     * 单一协调沟通数据
     */
    fun loadDataForCoordinate() {
        execute(coordinateLiveData) {
            val data = JDCounselingNewData.JDCounselingCoordinate()
            data.newData = counselingEnterLiveData.value?.data
            val channelNo = data.newData?.channel_no
            // Without a channel number the data is returned with only newData filled.
            if (channelNo == null) return@execute data
            data.channelInfo = async {
                repository.coordinateChannelInfo(channelNo)
            }.await()
            return@execute data
        }
    }

    // endregion

    // region Utils
    /**
     * 格式化CounselingNewData 中的首次预约时间段展示
     * eg: 2023.03.14 周二 14:00-15:00
     * @return String 格式化后的文字
     */
    fun formatIntervalShow(interval: JDCounselingTimeData.IntervalTime?): String? {
        if (interval == null) return null
        // started_at and ended_at are seconds, so they are multiplied by 1000. A missing value
        // becomes 0, the epoch.
        val startTime = (interval.started_at ?: 0L) * 1000
        val endTime = (interval.ended_at ?: 0L) * 1000
        // The fixed GMT+08 zone makes the fields Beijing wall-clock values whatever the device
        // zone is.
        val calendar = Calendar.getInstance(Locale.CHINA).apply {
            TimeZone.getTimeZone("GMT+08").also { this.timeZone = it }
        }

        calendar.timeInMillis = startTime
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so 1 is added. March is read as 2 and shown as 03.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val weekIndex = calendar[Calendar.DAY_OF_WEEK]
        val weekText = getWeekForIndex(weekIndex)
        val startHour = calendar[Calendar.HOUR_OF_DAY]
        val startMin = calendar[Calendar.MINUTE]
        calendar.timeInMillis = endTime
        val endHour = calendar[Calendar.HOUR_OF_DAY]
        val endMin = calendar[Calendar.MINUTE]
        val builder = StringBuilder()
        builder.append(year)
        builder.append(".")
        if (month <= 9) {
            builder.append("0")
        }
        builder.append(month)
        builder.append(".")
        if (day <= 9) {
            builder.append("0")
        }
        builder.append(day)
        builder.append(" ")
        builder.append(weekText)
        builder.append(" ")
        // Adds the 凌晨 prefix for starts before 06:00 and for exactly 06:00. A start of 05:30 or
        // 06:00 gets the prefix; 06:01 does not.
        if (startHour < 6 || (startHour == 6 && startMin == 0)) {
            builder.append("凌晨 ")
        }
        // Each field under 10 gets a leading zero, so hour 9 with minute 5 shows as 09:05.
        if (startHour <= 9) {
            builder.append("0")
        }
        builder.append(startHour)
        builder.append(":")
        if (startMin <= 9) {
            builder.append("0")
        }
        builder.append(startMin)
        builder.append("-")
        if (endHour <= 9) {
            builder.append("0")
        }
        builder.append(endHour)
        builder.append(":")
        if (endMin <= 9) {
            builder.append("0")
        }
        builder.append(endMin)
        return builder.toString()
    }

    /**
     * 创建订单
     */
    fun recordCreate(info: JDCounselingNewCreateInfo) {
        execute(createOrderLiveData) {
            // A failed request throws out of this block, so orderId keeps its previous value.
            val resultData = repository.recordCreate(info)
            // 保存返回的订单Id
            orderId = resultData.order_id
            return@execute resultData
        }
    }

    /**
     * Each call returns a new UiStateLiveData from execute instead of a shared holder.
     */
    fun queryOrderDetail(retry: Boolean, orderId: String): UiStateLiveData<JDCounselingOrderDetail> = if (retry) {
        execute {
            // The first query's failure is caught, and a reply that is not paid is treated like a
            // failure.
            val result = try {
                repository.queryOrderDetail(orderId).takeIf { it.isPaySuccess() }
            } catch (throwable: Throwable) {
                // 请求失败，稍后重试
                null
            }
            // A successful paid result is returned at once; otherwise a single retry runs after
            // 2000 ms.
            if (result != null) {
                result
            } else {
                // 支付状态未成功或请求失败，这里进行一次延时的重试
                delay(2 * 1000)
                // The retry's result is returned whatever its pay status, and an exception from it
                // is not caught here.
                repository.queryOrderDetail(orderId)
            }
        }
    } else {
        execute {
            repository.queryOrderDetail(orderId)
        }
    }

    /** 针对复诊单次数据进行转换
     * 有已预约的时间时生成renewReservedTimes，否则生成按月分组的renewTimes
     */
    private fun covertRenewTimeData(timeData: JDCounselingTimeData?): JDCounselingTimeData? {
        if (timeData == null) return null
        // Reserved slots take priority. Every slot in every reserved day is flattened into
        // renewReservedTimes in server order, and its date fields are filled from its start time
        // in GMT+08.
        if (!timeData.reserved_reservation_times.isNullOrEmpty()) {
            val renewReservedTimes = mutableListOf<JDCounselingTimeData.IntervalTime>()
            for (item in timeData.reserved_reservation_times!!) {
                val times = item.times ?: continue
                for (intervalTime in times) {
                    // A slot without started_at is still added, but its year, month, day, week and
                    // startFormat stay unset.
                    if (intervalTime.started_at != null) {
                        val start = intervalTime.started_at!! * 1000
                        Calendar.getInstance(Locale.CHINA).apply {
                            this.timeZone = TimeZone.getTimeZone("GMT+08")
                            this.timeInMillis = start
                        }.also {
                            intervalTime.year = it[Calendar.YEAR]
                            intervalTime.month = it[Calendar.MONTH] + 1
                            intervalTime.day = it[Calendar.DAY_OF_MONTH]
                            val weekIndex = it[Calendar.DAY_OF_WEEK]
                            intervalTime.week = getWeekForIndex(weekIndex)
                            intervalTime.startFormat = DateUtils.mill2HHmmBJ(start)
                        }
                    }
                    if (intervalTime.ended_at != null) {
                        intervalTime.endFormat = DateUtils.mill2HHmmBJ(
                            intervalTime.ended_at!! * 1000
                        )
                    }
                    renewReservedTimes.add(intervalTime)
                }
            }
            timeData.renewReservedTimes = renewReservedTimes
        } else if (!timeData.times.isNullOrEmpty()) {
            // Days are indexed by their date string so each grid day can look up its slots. A
            // later duplicate date overwrites an earlier one.
            val tempTimesMap = mutableMapOf<String?, JDCounselingTimeData.DayTime>()
            timeData.times?.forEach {
                tempTimesMap[it.date] = it
            }
            Calendar.getInstance(Locale.CHINA).apply {
                this.timeZone = TimeZone.getTimeZone("GMT+08")
            }.also { calendar ->
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                // set() leaves MILLISECOND unchanged, so the next statement truncates to whole
                // seconds to reach exactly 00:00:00.000 today in GMT+08.
                calendar.set(year, month, day, 0, 0, 0)
                // 获取日期当凌晨零点的时间戳，注意时区
                val startTime =
                    (calendar.timeInMillis / 1000) * 1000
                val renewTimes = mutableListOf<JDCounselingTimeData.Month>()
                timeData.renewTimes = renewTimes
                var dayTimes: JDCounselingTimeData.Month? = null
                // 从今天起遍历29天
                for (dayCount in 0 until 29) {
                    // GMT+08 has a fixed offset, so adding whole 24-hour steps always lands on the
                    // next midnight.
                    val currentMillis = startTime + 24 * 60 * 60 * 1000L * dayCount
                    // 调整 Calendar 实例为当前的时间
                    calendar.timeInMillis = currentMillis
                    val curYear = calendar[Calendar.YEAR]
                    val curMonth = calendar[Calendar.MONTH] + 1
                    val curDay = calendar[Calendar.DAY_OF_MONTH]
                    val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
                    var isFirst = false

                    // A new Month starts on the first day and whenever the month or year changes.
                    // Starting on the 20th of a 31-day month, days 20 to 31 fill the first Month
                    // and days 1 to 17 the second.
                    if (dayTimes == null || dayTimes!!.month != curMonth || dayTimes!!.year != curYear) {
                        isFirst = true
                        dayTimes = JDCounselingTimeData.Month(
                            title = "${curYear}年 ${if (curMonth > 9) "" else "0"}${curMonth}月",
                            year = curYear,
                            month = curMonth,
                            day = curDay
                        )
                        renewTimes.add(dayTimes)
                    }

                    if (isFirst) {
                        // 以周一为一周的第一天，计算首日前需要补齐的空白天数
                        val dayRadio = if (dayOfWeek == 1) {
                            6
                        } else {
                            dayOfWeek - 2
                        }
                        // 补齐空白日期
                        for (dayRadioCount in 1..dayRadio) {
                            dayTimes.dayList.add(JDCounselingTimeData.DayTime())
                        }
                    }

                    // Builds a zero-padded yyyy-MM-dd key, for example year 2000, month 3, day 7
                    // gives "2000-03-07", which has to match the server's date strings.
                    val key = "$curYear-${if (curMonth > 9) "" else "0"}${curMonth}-${if (curDay > 9) "" else "0"}${curDay}"
                    val dayTime = tempTimesMap[key]
                    if (dayTime == null) {
                        // A day without slots gets one placeholder slot whose first argument is
                        // "full_item".
                        val intervalTime = JDCounselingTimeData.IntervalTime("full_item")
                        dayTimes.dayList.add(
                            JDCounselingTimeData.DayTime(
                                times = mutableListOf(intervalTime),
                                year = curYear,
                                month = curMonth,
                                day = curDay
                            )
                        )
                    } else {
                        dayTime.year = curYear
                        dayTime.month = curMonth
                        dayTime.day = curDay
                        dayTimes.dayList.add(dayTime)

                        dayTime.times?.forEach {
                            val intervalStartTime = (it.started_at ?: 0L) * 1000
                            it.year = curYear
                            it.month = curMonth
                            it.day = curDay
                            it.week = getWeekForIndex(dayOfWeek)
                            it.startFormat = DateUtils.mill2HHmmBJ(intervalStartTime)
                            it.endFormat = DateUtils.mill2HHmmBJ(
                                (it.ended_at ?: 0L) * 1000
                            )
                            // calendar still holds this day's midnight, so a slot marks as before
                            // dawn when it starts at most six hours after midnight, 06:00
                            // included.
                            it.beforeDawn =
                                intervalStartTime - calendar.timeInMillis <= 6 * 60 * 60 * 1000
                        }
                    }
                }
            }
            // Gives the grid an empty selection list so that later selection and size counts start
            // at 0 instead of null.
            if (timeData.renewSelectTimes == null) {
                timeData.renewSelectTimes = mutableListOf()
            }
        }
        return timeData
    }

    private fun covertRenewConfirmData(confirmData: JDCounselingRenewConfirmData, showAll: Boolean) {
        val renewReservedTimes = confirmData.timeData?.renewReservedTimes
        // Reserved slots are used if present, and otherwise the slots picked on the grid, sorted
        // by start time in both cases.
        val sortedTimes = if (renewReservedTimes.isNullOrEmpty()) {
            confirmData.timeData?.renewSelectTimes?.sortedBy { it.started_at }
        } else {
            renewReservedTimes.sortedBy { it.started_at }
        }
        // Nothing is rebuilt when there are no slots, so the list keeps its previous rows.
        if (sortedTimes.isNullOrEmpty()) return

        // 清理原始数据, 重新构建数据展示
        val list = confirmData.list
        // The list is owned by confirmData and rebuilt in place. Every call clears it and adds
        // rows in a fixed order: expert, interval, coupon, more, tip, space.
        list.clear()
        list.add(
            JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                "expert",
                confirmData.reserved,
                expert = confirmData.newData?.expert
            )
        )
        // showAll lists every slot; otherwise only the earliest slot gets a row.
        if (showAll) {
            sortedTimes.forEach {
                list.add(
                    JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                        "interval", confirmData.reserved, intervalTime = it,
                        expert = confirmData.newData?.expert, payInfo = confirmData.payInfo
                    )
                )
            }
        } else {
            list.add(
                JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                    "interval", confirmData.reserved, intervalTime = sortedTimes.first(),
                    expert = confirmData.newData?.expert, payInfo = confirmData.payInfo
                )
            )
        }

        // 按月结算或企业支付时不展示优惠券
        if (isMonthly != true && confirmData.payInfo?.isEnterprisePay != true) {
            // The coupon counts as best only when it is the first entry of the usable list loaded
            // for the repeat-visit confirm screen.
            val selected = selectCoupon != null && renewConfirmCouponLiveData.value?.usableList?.indexOf(selectCoupon) == 0
            val couponCount = renewConfirmCouponLiveData.value?.usableList?.size
            list.add(
                JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity(
                    "coupon", selectCoupon = selectCoupon, isBestCoupon = selected, couponsSize = couponCount
                )
            )
        }

        // The "more" row appears only for reserved data that hides slots, meaning more than one
        // slot while showAll is false.
        if (confirmData.reserved && sortedTimes.size > 1 && !showAll) {
            list.add(
                JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity("more")
            )
        }
        if (!confirmData.reserved) {
            list.add(
                JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity("tip")
            )
        }
        // The expert row is always added first, so the list is never empty here and a space row
        // always ends it.
        if (list.isNotEmpty()) {
            list.add(
                JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity("space")
            )
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, where Sunday is 1 and Saturday is 7, to Chinese weekday
     * labels; any other value gives "".
     */
    private fun getWeekForIndex(index: Int): String = when (index) {
        2 -> "周一"
        3 -> "周二"
        4 -> "周三"
        5 -> "周四"
        6 -> "周五"
        7 -> "周六"
        1 -> "周日"
        else -> ""
    }

    // endregion

}
