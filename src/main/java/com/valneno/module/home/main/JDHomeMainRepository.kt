/*
 * Wraps four Retrofit endpoints for gift and coupon reminders behind suspend functions. The Api
 * interface is built once per repository instance from JDNetwork.java(), and each wrapper unwraps
 * the JDResponse with response().dataOrNull(). The fetch calls return that value, which may be
 * null, while the close calls discard it.
 */
package com.valneno.module.home.main

import com.valneno.module.home.main.model.JDHomeMainReminderCouponData
import com.valneno.module.home.main.model.JDHomeMainReminderGiftData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDHomeMainRepository {
    interface Api {
        @GET("/jops/operation/v2/newUserGift/giftReminder")
        suspend fun giftReminder(): JDResponse<JDHomeMainReminderGiftData>

        @GET("/jops/operation/v2/newUserGift/closeReminder")
        suspend fun closeGiftReminder(): JDResponse<Any>

        /**
         * Declares a JSON content type on a POST that carries no body parameters.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/zapi/account/api/coupon/couponsExpireHt")
        suspend fun couponReminder(): JDResponse<JDHomeMainReminderCouponData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/zapi/account/api/coupon/closeCouponsExpireHt")
        suspend fun closeCouponReminder(): JDResponse<Any>
    }

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun giftReminder(): JDHomeMainReminderGiftData? = api.giftReminder().response().dataOrNull()

    /**
     * Called only for its effect on the server; any unwrapped data is dropped.
     */
    suspend fun closeGiftReminder() {
        api.closeGiftReminder().response().dataOrNull()
    }

    suspend fun couponReminder(): JDHomeMainReminderCouponData? = api.couponReminder().response().dataOrNull()

    suspend fun closeCouponReminder() {
        api.closeCouponReminder().response().dataOrNull()
    }
}
