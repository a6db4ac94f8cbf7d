/*
 * Backs the monthly-pay counseling purchase screen: loadPayNew fetches the payable sessions,
 * formats their times, orders them and picks the selection that the other methods read through
 * liveData. refreshCouponData and getNeedPayPrice both depend on that selection, so they only give
 * non-zero results after loadPayNew has produced data. createPay posts the order and keeps its
 * orderId, and queryOrderDetail then fetches the payment result, optionally with one delayed
 * retry. getDiscountAmount turns a price and a chosen coupon into an amount without touching any
 * state.
 */
package com.valneno.module.consult.appointment.platform.page.monthly

import android.content.Intent

import androidx.lifecycle.ViewModel

import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingRepository
import com.valneno.module.consult.appointment.platform.model.JDCounselingMonthlyPayCreate
import com.valneno.module.consult.appointment.platform.model.JDCounselingMonthlyPayNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewCreateInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingOrderDetail
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.utils.DateUtils

import kotlinx.coroutines.delay

import kotlin.LazyThreadSafetyMode

class JDPlatformCounselingMonthlyPayVM : ViewModel() {
    val liveData = UiStateLiveData<JDCounselingMonthlyPayNewData>()
    val couponLiveData = UiStateLiveData<JDCommonCouponData?>()
    private val repository: JDPlatformCounselingRepository = JDPlatformCounselingRepository()
    private val couponRepository: JDCommonCouponRepository = JDCommonCouponRepository()
    var orderId: String? = null
    var selectCoupon: JDCommonCouponItemData? = null
    var jdxlUtmSource: String? = null
        private set
    var jdxlUtmMedium: String? = null
        private set
    var jdxlUtmTerm: String? = null
        private set

    /**
     * Reads the three tracking values from the launching intent; any extra that is absent leaves
     * its field null.
     */
    fun parseIntentParams(intent: Intent) {
        jdxlUtmSource = intent.getStringExtra("jdxl_utm_source")
        jdxlUtmMedium = intent.getStringExtra("jdxl_utm_medium")
        jdxlUtmTerm = intent.getStringExtra("jdxl_utm_term")
    }

    /**
     * 加载月付购买数据
     */
    fun loadPayNew() {
        execute(liveData) {
            val data = repository.monthlyPayNew()
            val orderable = data.data?.order?.orderable

            val orderList = mutableListOf<JDCounselingMonthlyPayNewData.Orderable>()
            val tempOrderList = mutableListOf<JDCounselingMonthlyPayNewData.Orderable>()
            if (!orderable.isNullOrEmpty()) {
                orderable.forEach { item ->
                    val startAt = item.started_at
                    val endAt = item.ended_at
                    if (startAt != null && endAt != null) {
                        // The server times are in seconds and are multiplied by 1000 for the date
                        // helpers; counseling_time is built only when both ends exist, in the form
                        // "MM月dd日 <weekday> HH:mm-HH:mm".
                        val start = startAt.toLong() * 1000L
                        val end = endAt.toLong() * 1000L
                        item.counseling_time =
                            DateUtils.mill2DateBJ(start, "MM月dd日") +
                                    " " + DateUtils.mill2WeekBJ(start) + " " +
                                    DateUtils.mill2DateBJ(start, "HH:mm") + "-" +
                                    DateUtils.mill2DateBJ(end, "HH:mm")
                    }
                    // EAP items are forced to a zero original_price and kept apart, so they can be
                    // placed ahead of the other items.
                    if (item.isEapOrder()) {
                        item.original_price = 0L
                        orderList.add(item)
                    } else {
                        tempOrderList.add(item)
                    }
                }
            }

            val multiList = mutableListOf<JDCounselingMonthlyPayNewData.MultiEntity>()
            orderList.forEach {
                // index is the item's position in the flat list: with one EAP item and two others,
                // the indices are 0, 1 and 2, and the coupon row lands at 3.
                it.index = multiList.size
                multiList.add(JDCounselingMonthlyPayNewData.MultiEntity("item", it))
            }
            tempOrderList.forEach {
                it.index = multiList.size
                multiList.add(JDCounselingMonthlyPayNewData.MultiEntity("item", it))
            }

            // The coupon row is added only when there is at least one item, so an empty response
            // gives an empty list.
            if (multiList.isNotEmpty()) {
                multiList.add(JDCounselingMonthlyPayNewData.MultiEntity("coupon"))
            }

            data.covertList = multiList
            data.selectOrder = mutableListOf()
            // If any EAP item exists, only the EAP items are selected; otherwise every non-EAP
            // item is selected.
            if (orderList.isEmpty()) {
                data.selectOrder?.addAll(tempOrderList)
            } else {
                data.selectOrder?.addAll(orderList)
            }
            data
        }
    }

    /**
     * 优惠券数据
     */
    fun refreshCouponData() {
        execute(couponLiveData) {
            // Only the first selected order decides the coupon query, and a missing liveData value
            // counts as price zero.
            val orderable = liveData.value?.selectOrder?.firstOrNull()
            val price = if (orderable == null) {
                0L
            } else if (orderable.isEapOrder()) {
                0L
            } else {
                orderable.original_price ?: 0L
            }
            // For a zero price the coupon state is set to null and no coupon request is made.
            if (price == 0L) {
                return@execute null
            }
            couponRepository.coupon(
                category = "counseling",
                orderAmount = price,
                productId = null,
                group = null
            )
        }
    }

    /**
     * 创建订单
     */
    val createOrderLiveData: UiStateLiveData<JDCounselingNewCreateInfo.Result> by lazy(LazyThreadSafetyMode.NONE) {
        UiStateLiveData()
    }

    fun createPay(info: JDCounselingMonthlyPayCreate) {
        execute(createOrderLiveData) {
            val data = repository.monthlyPayCreate(info)
            // Stays null when the response has no data.
            orderId = data.data?.order_id
            data
        }
    }

    /**
     * 查询订单结果
     */
    fun queryOrderDetail(
        retry: Boolean,
        orderId: String
    ): UiStateLiveData<JDCounselingOrderDetail> {
        // With retry false the order is queried once; with retry true there are at most two
        // queries, two seconds apart.
        return when (retry) {
            false -> {
                execute {
                    repository.queryOrderDetail(orderId = orderId)
                }
            }
            true -> {
                execute {
                    for (i in 0..1) {
                        if (i != 0) {
                            delay(2000L)
                        }
                        try {
                            val detail = repository.queryOrderDetail(orderId = orderId)
                            // A first result is returned only if it shows payment success; an
                            // unpaid first result or a first failure moves on to the second query.
                            if (i == 0 && detail.isPaySuccess()) {
                                return@execute detail
                            } else if (i == 0) {
                                continue
                            } else {
                                // The second query's result is returned whatever its pay state,
                                // and its exception is rethrown.
                                return@execute detail
                            }
                        } catch (e: Throwable) {
                            if (i == 0) {
                                continue
                            } else {
                                throw e
                            }
                        }
                    }
                    throw RuntimeException()
                }
            }
        }
    }

    /**
     * 计算金额
     */
    fun getNeedPayPrice(): Long {
        // Adds up the selected orders, with EAP orders and missing prices counted as zero; for
        // example, prices of 300 and 200 give 500.
        val orderList = liveData.value?.selectOrder
        if (orderList.isNullOrEmpty()) {
            return 0L
        }
        var price = 0L
        orderList.forEach {
            val itemPrice = if (it.isEapOrder()) 0L else (it.original_price ?: 0L)
            price += itemPrice
        }
        return price
    }

    /**
     * A null or zero price, or no coupon, gives 0.
     */
    fun getDiscountAmount(price: Long?, coupon: JDCommonCouponItemData?): Long {
        if (price == null || price == 0L || coupon == null) {
            return 0L
        }
        // For discountType "1" the result is the price minus the denomination, floored at zero:
        // price 500 with 200 gives 300. For other types it is the denomination capped at the
        // price: 200 gives 200, while 800 gives 500.
        val updatePrice = if (coupon.discountType == "1") {
            if (price < coupon.denomination) {
                0L
            } else {
                price - coupon.denomination
            }
        } else {
            if (coupon.denomination <= price) {
                coupon.denomination.toLong()
            } else {
                price
            }
        }
        // Keeps the result from ever going above the input price.
        return if (updatePrice > price) price else updatePrice
    }
}
