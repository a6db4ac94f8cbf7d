/*
 * Backs the counseling appointment success page. load fetches the coordinate-time submission
 * description and then the user's WeChat binding, copies the binding's wechat into the description
 * and publishes the result through liveData. loadBinding publishes only the wechat channel. The
 * nested Repository sends these requests through a Retrofit Api built from JDNetwork.java().
 * orderDetail and recordInfo hand their requests to execute without using either LiveData field.
 */
package com.valneno.module.consult.appointment.platform.page.success

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingRepository
import com.valneno.module.consult.appointment.platform.model.JDCounselingBindingsData
import com.valneno.module.consult.appointment.platform.model.JDCounselingOrderDetail
import com.valneno.module.consult.appointment.platform.model.JDPlatformCounselingNewRecordInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Query

internal class JDPlatformCounselingAppointmentSuccessVM : ViewModel() {
    private val repository = Repository()
    private val counselingRepository = JDPlatformCounselingRepository()
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first access to either field must come
     * from a single thread.
     */
    val liveData by lazy(LazyThreadSafetyMode.NONE) { UiStateLiveData<CoordinateTimeSubmitData>() }
    val wxBindingLiveData by lazy(LazyThreadSafetyMode.NONE) { UiStateLiveData<JDCounselingBindingsData.JDCounselingBindingsChannel?>() }

    /**
     * Unwraps each JDResponse with dataOrNull()!!, so a response with no data throws
     * NullPointerException inside the caller's execute block. recordInfo returns the record as the
     * Api gives it.
     */
    class Repository {

        private val javaApi = JDNetwork.java().create(Api::class.java)

        /** 成功页·获取协调时间提交说明 */
        suspend fun coordinateTimeSubmitDesc(flg: String?) =
            response(javaApi.coordinateTimeSubmitDesc(flg)).dataOrNull()!!

        /** 自己的微信绑定情况 */
        suspend fun bindings() = response(javaApi.bindings()).dataOrNull()!!

        /** 获取咨询记录详情 */
        suspend fun recordInfo(recordId: String) = javaApi.recordInfo(recordId)

    }

    interface Api {
        @GET("/capi/consultation/consultants/get/coordinateTimeSubmitDesc")
        suspend fun coordinateTimeSubmitDesc(@Query("flg") flg: String?): JDResponse<CoordinateTimeSubmitData>

        @GET("/api/v1/bindings")
        suspend fun bindings(): JDResponse<JDCounselingBindingsData>

        /**
         * Unlike the other two endpoints, this one is not wrapped in JDResponse.
         */
        @GET("/mapi/counseling/record/show")
        suspend fun recordInfo(@Query("id") recordId: String): JDPlatformCounselingNewRecordInfo
    }

    /** 请求成功页面数据 */
    fun load(flg: String?) {
        execute(liveData) {
            // Each async is awaited immediately, so the bindings request starts only after the
            // description has arrived.
            val data = async { repository.coordinateTimeSubmitDesc(flg) }.await()
            val binding = async { repository.bindings() }.await()
            // The wechat is copied onto the description so that a single object carries both
            // results to liveData.
            data.wechat = binding.wechat
            data
        }
    }

    /** 微信绑定信息 */
    fun loadBinding() {
        execute(wxBindingLiveData) {
            repository.bindings().wechat
        }
    }

    fun orderDetail(orderId: String) = execute {
        counselingRepository.queryOrderDetail(orderId)
    }

    fun recordInfo(recordId: String) = execute {
        repository.recordInfo(recordId)
    }
}
