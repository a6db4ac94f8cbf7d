/*
 * Wraps a Retrofit service for member address list, add, update and delete calls, each sent as a
 * JSON POST. Each public suspend method calls the matching service method and checks the
 * response's success flag. On failure it throws ApiResponseException carrying the response code,
 * message and data; otherwise it returns the payload. Callers must invoke these from a coroutine
 * and be ready to catch that exception.
 */
package com.valneno.module.member.address.repository

import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDMemberAddressRepository {

    private val api: Api = JDNetwork.java().create(Api::class.java)

    suspend fun delete(id: String?): Any? {
        // A null id is sent as an empty string, so delete(null) posts {"id": ""}.
        val jdResponse = api.delete(mapOf("id" to "${id ?: ""}"))
        if (!jdResponse.success()) {
            throw ApiResponseException(jdResponse.code(), jdResponse.message(), jdResponse.data())
        }
        return jdResponse.data()
    }

    suspend fun list(): List<JDMemberAddressItemData>? {
        val jdResponse = api.list()
        if (!jdResponse.success()) {
            throw ApiResponseException(jdResponse.code(), jdResponse.message(), jdResponse.data())
        }
        return jdResponse.data()
    }

    suspend fun add(data: JDMemberAddressItemData): JDMemberAddressItemData {
        val jdResponse = api.add(data)
        if (!jdResponse.success()) {
            throw ApiResponseException(jdResponse.code(), jdResponse.message(), jdResponse.data())
        }
        // A successful response with no data makes the !! throw NullPointerException instead of
        // returning.
        return jdResponse.data()!!
    }

    suspend fun update(data: JDMemberAddressItemData): Any? {
        val jdResponse = api.update(data)
        if (!jdResponse.success()) {
            throw ApiResponseException(jdResponse.code(), jdResponse.message(), jdResponse.data())
        }
        // The typed address payload is widened to Any?, so callers get no typed address back.
        return jdResponse.data()
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/japi/v1/address/list")
        suspend fun list(): JDResponse<List<JDMemberAddressItemData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/japi/v1/address/add")
        suspend fun add(@Body body: JDMemberAddressItemData): JDResponse<JDMemberAddressItemData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/japi/v1/address/update")
        suspend fun update(@Body body: JDMemberAddressItemData): JDResponse<JDMemberAddressItemData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/japi/v1/address/del")
        suspend fun delete(@Body map: Map<String, String>): JDResponse<Any>
    }
}
