/*
 * Wraps a set of Retrofit endpoints for a course shopping cart and hands each result back through
 * a callback of success flag, data and error message. The cart load zips three requests, merges
 * the item list and full-reduction info into the availability response, then chains a price
 * calculation for the selected courses and writes the returned prices back onto each course. The
 * other methods send one request, except the selection-with-calculation call, which zips two.
 * Every method reports failures with the throwable's message and a null payload.
 */
package com.valneno.module.course.shopcart

import com.valneno.module.course.shopcart.model.JDCourseShopCartAllData
import com.valneno.module.course.shopcart.model.JDCourseShopCartCalculateData
import com.valneno.module.course.shopcart.model.JDCourseShopCartFullReductionData
import com.valneno.module.course.shopcart.model.JDCourseShoppingCartData
import com.valneno.module.course.shopcart.model.ShopCartItem
import com.valneno.smileback.course.detail.model.JDCourseCouponListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDCourseShopCartVM {

    @JvmSuppressWildcards
    interface Api {
        @GET("jcourse/v2/course/shoppingCart/items")
        fun shoppingCart(): Observable<JDResponse<List<JDCourseShoppingCartData>>>

        @GET("jcourse/v1/crs/dtl/coupon/shoppingCart/checkAvailable")
        fun checkAvailable(): Observable<JDResponse<JDCourseShopCartAllData>>

        @GET("jcourse/v2/course/fullReduction/info")
        fun fullReductionInfo(): Observable<JDResponse<JDCourseShopCartFullReductionData>>

        @GET("jcourse/v1/crs/dtl/coupon/shoppingCart/getUsableList")
        fun getUsableList(): Observable<JDResponse<JDCourseCouponListData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jcourse/v2/course/shoppingCart/remove")
        fun remove(@Body params: Map<String, Any?>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jcourse/v2/course/shoppingCart/selected")
        fun selected(@Body params: Map<String, Any?>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jcourse/v2/course/shoppingCart/calculatePrice")
        fun calculatePrice(@Body params: Map<String, Any?>): Observable<JDResponse<JDCourseShopCartCalculateData>>
    }

    /**
     * Created on first use, so the network client is touched only when a request is first made.
     */
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    fun shoppingCart(callback: (success: Boolean, data: JDCourseShopCartAllData?, error: String?) -> Unit) {
        // Zip emits only once all three responses arrive, and an error from any of them fails the
        // whole chain, so the callback then gets no partial cart.
        Observable.zip(
            api.checkAvailable().io(),
            api.shoppingCart().io(),
            api.fullReductionInfo().io(),
            Function3<JDResponse<JDCourseShopCartAllData>, JDResponse<List<JDCourseShoppingCartData>>, JDResponse<JDCourseShopCartFullReductionData>, JDResponse<JDCourseShopCartAllData>> { checkAvailableResponse, shoppingCartResponse, fullReductionResponse ->
                checkAvailableResponse.data?.list = shoppingCartResponse.data
                // Every cart group gets a reference to the same full-reduction object.
                shoppingCartResponse.data?.forEach {
                    it.fullReductionData = fullReductionResponse.data
                }
                // The availability response becomes the carrier for the merged cart, so its
                // wrapper type is what flows into the price step.
                checkAvailableResponse
            }
        ).flatMap { data ->
            val sels = mutableListOf<String>()
            sels.clear()
            data.data?.list?.forEach {
                // Groups of type 3 add no ids to the price request, though their courses still go
                // through the price write-back below.
                if (it.type != 3) {
                    it.courses?.forEach { co ->
                        if (co.can_select == true && co.selected) {
                            // Only courses that are both selectable and selected are priced; a
                            // null id is sent as an empty string.
                            sels.add(co.course_id ?: "")
                        }
                    }
                }
            }

            val cources = mutableListOf<ShopCartItem>()
            cources.clear()
            sels.forEach {
                cources.add(ShopCartItem(it))
            }
            // Runs after the zipped result and always asks for member pricing, unlike the later
            // methods, which take that flag from the caller.
            api.calculatePrice(mapOf(
                "cal_member" to true,
                "courses" to cources
            )).io().map { cal ->

                val list = mutableListOf<JDCourseShoppingCartData>()
                // Each group gets the same calculation result.
                data.data?.list?.forEach {
                    it.calculateData = cal.data
                    // For each course, every entry in the price list is checked. A selected course
                    // takes the prices of the entry with its id. An unselected course has its
                    // course_price cleared. If the price list is null or empty, nothing changes
                    // and unselected courses keep their old price. Example: with course "a"
                    // selected and entries for "a" and "b", "a" gets the prices of entry "a" and
                    // entry "b" leaves it unchanged.
                    it.courses?.forEach { nCo ->
                        cal.data?.infos?.forEach { cd ->
                            if (nCo.selected) {
                                if (nCo.course_id == cd.course_id) {
                                    nCo.course_price = cd.course_price
                                    nCo.calPrice = cd.price
                                    nCo.calMemberPrice = cd.member_price
                                }
                            } else {
                                nCo.course_price = null
                            }
                        }
                    }
                    // A type-1 group with no courses and no full-reduction data is dropped from
                    // the rebuilt list, and all other groups are kept in order.
                    if (it.courses.isNullOrEmpty() && it.type == 1 && it.fullReductionData == null) {
                        list.remove(it)
                    } else {
                        list.add(it)
                    }
                }
                // Replaces the cart's list with the filtered one before emitting.
                data.data?.list = list

                return@map data
            }
        }.task(object : JDObserver<JDCourseShopCartAllData>() {
            override fun onSuccess(t: JDCourseShopCartAllData?) {
                callback(true, t, null)
            }

            override fun onFail(e: Throwable) {
                callback(false, null, e.message)
            }
        })
    }

    /**
     * Sends the ids as given, including null, and reports only success or failure.
     */
    fun remove(
        course_ids: List<String>?,
        callback: (success: Boolean, error: String?) -> Unit
    ) {
        api.remove(mapOf(
            "course_ids" to course_ids
        )).task(object : JDObserver<Any>() {
            override fun onSuccess(t: Any?) {
                callback(true, null)
            }

            override fun onFail(e: Throwable) {
                callback(false, e.message)
            }
        })
    }

    fun selected(
        course_ids: MutableList<String>?,
        status: Boolean?,
        callback: (success: Boolean, error: String?) -> Unit
    ) {
        // Marks the given courses selected or unselected on the server according to status, with
        // null sent unchanged.
        api.selected(mapOf(
            "course_ids" to course_ids,
            "selected" to status
        )).task(object : JDObserver<Any>() {
            override fun onSuccess(t: Any?) {
                callback(true, null)
            }

            override fun onFail(e: Throwable) {
                callback(false, e.message)
            }
        })
    }

    fun selectedAndCalculate(
        cal_member: Boolean,
        courseIds: List<String>?,
        calculateList: List<String>?,
        status: Boolean?,
        callback: (success: Boolean, data: JDCourseShopCartCalculateData?, error: String?) -> Unit
    ) {
        // The selection request is built here but is not run until the zip below subscribes to it.
        val selected = api.selected(mapOf(
            "course_ids" to courseIds,
            "selected" to status
        )).io()

        // The courses priced come from calculateList, not from courseIds, so the caller must pass
        // the ids that should count as selected after this change.
        val cources = mutableListOf<ShopCartItem>()
        calculateList?.forEach {
            cources.add(ShopCartItem(it))
        }

        val calculatePrice = api.calculatePrice(mapOf(
            "cal_member" to cal_member,
            "courses" to cources
        )).io()

        // Zip subscribes to both sources and emits only the price response, discarding the
        // selection body. Either failing fails the call, but this code does not make the
        // calculation wait for the selection to be saved.
        Observable.zip(
            calculatePrice,
            selected,
            BiFunction<JDResponse<JDCourseShopCartCalculateData>, JDResponse<Any>, JDResponse<JDCourseShopCartCalculateData>> { price, _ ->
                price
            }
        ).task(object : JDObserver<JDCourseShopCartCalculateData>() {
            override fun onSuccess(data: JDCourseShopCartCalculateData?) {
                callback(true, data, null)
            }

            override fun onFail(e: Throwable) {
                callback(false, null, e.message)
            }
        })
    }

    /**
     * Prices the given courses without changing selection. A null courseIds sends an empty courses
     * list.
     */
    fun getCourseListUrl(
        cal_member: Boolean ,
        courseIds: MutableList<String>? = null,
        callback: (success: Boolean, data: JDCourseShopCartCalculateData?, error: String?) -> Unit
    ) {

        val cources = mutableListOf<ShopCartItem>()
        courseIds?.forEach {
            cources.add(ShopCartItem(it))
        }

        val calculatePrice = api.calculatePrice(mapOf(
            "cal_member" to cal_member,
            "courses" to cources
        ))

        calculatePrice.task(object : JDObserver<JDCourseShopCartCalculateData>() {
            override fun onSuccess(data: JDCourseShopCartCalculateData?) {
                callback(true, data, null)
            }

            override fun onFail(e: Throwable) {
                callback(false, null, e.message)
            }
        })
    }

    // 获取可用优惠券列表
    fun getUsableList(callback: (success: Boolean, data: JDCourseCouponListData?, error: String?) -> Unit) {
        api.getUsableList().task(object : JDObserver<JDCourseCouponListData>() {
            override fun onSuccess(t: JDCourseCouponListData?) {
                callback(true, t, null)
            }

            override fun onFail(e: Throwable) {
                callback(false, null, e.message)
            }
        })
    }
}
