/*
 * Wraps four coupon and course-extension HTTP endpoints in suspend functions that unwrap the
 * response envelope. Each public method calls the matching Api method. When success() holds, it
 * returns the payload; otherwise it throws ApiResponseException with the code, message and
 * payload. The only state is the api proxy.
 */
package com.valneno.module.member.coupon.repository

import com.valneno.module.member.coupon.model.JDMemberCouponCourseData
import com.valneno.module.member.coupon.model.JDMemberCouponData
import com.valneno.module.member.coupon.model.JDMemberCouponDelayData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDMemberCouponRepository {

    /**
     * Created once per repository from JDNetwork.java(); the Api annotations define each request
     * path.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    interface Api {
        @GET("/vapi/member/extendCoupons")
        suspend fun couponList(): JDResponse<JDMemberCouponData>

        @GET("/jcourse/v1/member/extension/courseList")
        suspend fun courseList(): JDResponse<List<JDMemberCouponCourseData>>

        // Both ids are sent as query parameters rather than in a request body, even though this is
        // a POST.
        @POST("/jcourse/v1/member/extension/extensionCourse")
        suspend fun delayCourse(@Query("extension_coupon_id") couponId: String?, @Query("course_id") courseId: String?): JDResponse<Any>

        @GET("/jcourse/v1/member/extension/extensionRecord")
        suspend fun delayList(): JDResponse<List<JDMemberCouponDelayData>>
    }

    suspend fun couponList(): JDMemberCouponData {
        api.couponList().apply {
            if (success()) {
                // The !! gives callers a non-null result, so a success with null data throws
                // NullPointerException here, not ApiResponseException.
                return data()!!
            }
            // The payload is passed on failure too, so callers can read it with the code and
            // message.
            throw ApiResponseException(code(), message(), data())
        }
    }

    suspend fun courseList(): List<JDMemberCouponCourseData>? {
        api.courseList().apply {
            if (success()) {
                // Unlike couponList, a success may return null here, so callers must handle a null
                // list.
                return data()
            }
            throw ApiResponseException(code(), message(), data())
        }
    }

    suspend fun delayCourse(couponId: String?, courseId: String?): Any? {
        api.delayCourse(couponId, courseId).apply {
            if (success()) {
                return data()
            }
            throw ApiResponseException(code(), message(), data())
        }
    }

    suspend fun delayList(): List<JDMemberCouponDelayData>? {
        api.delayList().apply {
            if (success()) {
                return data()
            }
            throw ApiResponseException(code(), message(), data())
        }
    }
}
