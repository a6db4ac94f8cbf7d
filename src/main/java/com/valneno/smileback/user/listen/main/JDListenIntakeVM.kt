/*
 * Wraps four backend checks for the intake flow, each of which answers with a JDResponse carrying
 * a Boolean. Each public method calls the matching method on the private Retrofit interface and
 * passes the resulting Observable through io() before returning it.
 */
package com.valneno.smileback.user.listen.main

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 功能说明：倾诉咨询自测表主接口
 */
object JDListenIntakeVM {

    fun isCouponSatisfy(): Observable<JDResponse<Boolean>> {
        return api.isCouponSatisfy().io()
    }

    fun isFirstToday(): Observable<JDResponse<Boolean>> {
        return api.isFirstToday().io()
    }

    fun isApplyIntake(): Observable<JDResponse<Boolean>> {
        return api.isApplyIntake().io()
    }

    fun getTabIndex(): Observable<JDResponse<Boolean>> {
        return api.getTabIndex().io()
    }

    private interface Api {
        @GET("/hapi/v1/hotline/intake/checkCouponStatusForIntake")
        fun isCouponSatisfy(): Observable<JDResponse<Boolean>>

        /**
         * This is the only endpoint here sent as POST, and it carries no request body.
         */
        @POST("/hapi/v1/hotline/records/isFirstToday")
        fun isFirstToday(): Observable<JDResponse<Boolean>>

        @GET("/hapi/v1/hotline/intake/isApplyIntake")
        fun isApplyIntake(): Observable<JDResponse<Boolean>>

        @GET("/hapi/v1/hotline/times/checkPreConsultationJump")
        fun getTabIndex(): Observable<JDResponse<Boolean>>
    }

    /**
     * Retrofit builds this implementation from the annotations in Api, so each call issues the
     * request declared on that method.
     */
    private val api = JDNetwork.java().create(Api::class.java)
}
