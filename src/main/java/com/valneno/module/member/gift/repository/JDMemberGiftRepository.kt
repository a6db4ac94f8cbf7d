/*
 * Wraps the member gift endpoints in suspend calls on a Retrofit interface. detail fetches a gift
 * pack by interest id, and receive posts the record id, type and address as a JSON body. Each call
 * checks the response's success flag, then either returns its data or throws ApiResponseException
 * with the response's code, message and data.
 */
package com.valneno.module.member.gift.repository

import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.module.member.gift.model.JDMemberGiftData
import com.valneno.module.member.gift.model.JDMemberGiftResultData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDMemberGiftRepository {

    private val api: Api = JDNetwork.java().create(Api::class.java)

    suspend fun detail(interestId: String?): JDMemberGiftData {
        val response = api.detail(interestId = interestId)
        if (response.success()) {
            // A successful response must carry data, because a null payload throws here instead of
            // being returned.
            return response.data()!!
        } else {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
    }

    suspend fun receive(
        interestRecordId: String?,
        interestType: String?,
        address: JDMemberAddressItemData
    ): JDMemberGiftResultData? {
        val params = mutableMapOf<String, Any>()
        // Null ids are left out of the body rather than sent as null.
        interestRecordId?.let {
            params["interestRecordId"] = it
        }
        interestType?.let {
            params["interestType"] = it
        }
        // The address goes in as a nested object, and address_details is sent under the key
        // addressDetails.
        params["addressInfo"] = mapOf(
            "name" to address.name,
            "mobile" to address.mobile,
            "addressDetails" to address.address_details,
        )
        val response = api.receive(body = params)
        if (response.success()) {
            return response.data()
        } else {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
    }

    /**
     * Stops Map<String, Any> from becoming a wildcard type in the Java signature that Retrofit
     * reads.
     */
    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/interest/receive")
        suspend fun receive(@Body body: Map<String, Any>): JDResponse<JDMemberGiftResultData>

        @GET("/vapi/member/giftPack")
        suspend fun detail(@Query("interestId") interestId: String?): JDResponse<JDMemberGiftData>
    }
}
