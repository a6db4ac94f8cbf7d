/*
 * Wraps a lazily created Retrofit service for the intake form endpoints and unwraps each
 * JDResponse with response(...).dataOrNull(). Both form loaders call formatForList on the payload
 * before returning it, passing the path workId or null. The form loaders and the city list use !!,
 * so an absent payload throws a NullPointerException. selections and commit return null in that
 * case instead.
 */
package com.valneno.module.consult.intake.form.repostority

import com.valneno.module.consult.intake.form.bean.IntakeCityData
import com.valneno.module.consult.intake.form.bean.IntakeFormUpdateInfo
import com.valneno.module.consult.intake.form.bean.IntakeWorkData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 信息录入 网络请求 Repository
 */
class JDIntakeFormRepository {
    /**
     * Created on first use, so JDNetwork.java() is not called until the first request runs.
     */
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {
        @GET("/capi/intake/work/detailBase/{workId}")
        suspend fun form(@Path("workId") id: String): JDResponse<IntakeWorkData>

        /**
         * 不需要workId的表单详情接口
         */
        @GET("/capi/intake/work/detail/v3")
        suspend fun formV2(): JDResponse<IntakeWorkData>

        @GET("/capi/intake/form/selections/{key}")
        suspend fun selections(@Path("key") key: String): JDResponse<List<String>>

        @GET("/capi/intake/form/selections/city")
        suspend fun selectionsCity(): JDResponse<List<IntakeCityData>>

        /**
         * The explicit JSON content type goes with the IntakeFormUpdateInfo body serialized by
         * Retrofit.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/intake/work/done/v2")
        suspend fun commit(@Body info: IntakeFormUpdateInfo): JDResponse<Any>
    }

    /**
     * 加载录入表单信息 标准版
     *
     * 该版本需要workId
     */
    suspend fun loadFormInfo(workId: String): IntakeWorkData {
        // The same workId that filled the path is handed to formatForList, which changes the data
        // object in place before it is returned.
        val data = response(api.form(workId)).dataOrNull()!!
        data.formatForList(workId)

        return data
    }

    /**
     * 加载当前用户的录入表单信息
     *
     * 该版本不需要workId
     */
    suspend fun loadFormInfoForUser(): IntakeWorkData {
        val data = response(api.formV2()).dataOrNull()!!
        // Null is passed here, where loadFormInfo passes the path workId.
        data.formatForList(null)

        return data
    }

    /**
     * Selection列表
     */
    suspend fun selections(key: String): List<String>? {
        // Unlike the loaders, an absent payload comes back as null rather than throwing.
        return response(api.selections(key)).dataOrNull()
    }

    /**
     * 获取录入中的城市列表
     */
    suspend fun selectionsCity(): List<IntakeCityData> {
        return response(api.selectionsCity()).dataOrNull()!!
    }

    /**
     * 上传修改信息
     */
    suspend fun commit(info: IntakeFormUpdateInfo): Any? {
        return response(api.commit(info)).dataOrNull()
    }
}
