/*
 * Fetches and saves the visitor's real-name registration data for intake over HTTP. The nested
 * Retrofit interface declares four suspend endpoints that return JDResponse wrappers. The
 * repository builds one implementation from JDNetwork's Retrofit on first use and exposes matching
 * suspend functions that unwrap each response to its data.
 */
package com.valneno.module.consult.intake.realname

import com.valneno.module.consult.archives.bean.JDIntakeMineRealNameInfo
import com.valneno.module.consult.archives.bean.SavaOrUpdateDate
import com.valneno.module.consult.intake.realname.bean.JDSaveRealInfoParams
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.module.auth.model.AreaCode
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class JDIntakeRealNameRepository {
    interface Api {

        @GET("/capi/service/agreement/getMyVisitorAndAgreement")
        suspend fun getMyVisitorAndAgreement(): JDResponse<JDIntakeMineRealNameInfo>

        /**
         * Without a leading slash, Retrofit resolves this path against the base URL's path rather
         * than the host root.
         */
        @GET("japi/v1/online-params/phone-codes")
        suspend fun areaCodeList(): JDResponse<List<AreaCode>>

        /**
         * 获取关系筛选项
         */
        @GET("/capi/service/agreement/relation/selections")
        suspend fun relationSelections(): JDResponse<List<String>>

        @POST("capi/service/agreement/visitor/createOrUpdate")
        suspend fun createOrUpdateRealInfo(@Body info: JDSaveRealInfoParams): JDResponse<SavaOrUpdateDate>

    }


    /**
     * 首次访问时才创建 `Api`
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    suspend fun getMyVisitorAndAgreement(): JDIntakeMineRealNameInfo {
        // dataOrNull() is forced non-null, so a response without data throws NullPointerException
        // instead of returning null. The other three methods behave the same way.
        return api.getMyVisitorAndAgreement().response().dataOrNull()!!
    }

    suspend fun areaCodeList(): List<AreaCode> {
        return api.areaCodeList().response().dataOrNull()!!
    }

    suspend fun relationSelections(): List<String> {
        return api.relationSelections().response().dataOrNull()!!
    }

    suspend fun createOrUpdateRealInfo(info: JDSaveRealInfoParams): SavaOrUpdateDate {
        return api.createOrUpdateRealInfo(info).response().dataOrNull()!!
    }

}
