/*
 * Calls the three shopping-bag endpoints for a live room and returns the good list the server
 * sends back. Each method builds a map body, awaits the suspend Retrofit call and converts the
 * result with response(). It then returns the links from dataOrNull(), or null when that gives
 * nothing. bagList reads the list, popup switches one good's popup flag, and set sends the order
 * and selection for several goods.
 */
package com.valneno.module.live.bag

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDLiveBagRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun bagList(roomId: String?): List<JDLiveBagData.Good>? {
        val params = mapOf("liveRoomId" to roomId)
        val response = api.bagList(params).response()
        return response.dataOrNull()?.links
    }

    suspend fun popup(roomId: String?, id: String?, flag: Boolean): List<JDLiveBagData.Good>? {
        val params = mapOf(
            "liveRoomId" to roomId,
            "id" to id,
            "type" to if (flag) "1" else "2"
        )
        val response = api.popup(params).response()
        return response.dataOrNull()?.links
    }

    /**
     * Each Triple is read as (id, indexValue, isSelect).
     */
    suspend fun set(roomId: String?, links: List<Triple<String?, Int, Boolean>>): List<JDLiveBagData.Good>? {
        val linkList = arrayListOf<Any>()
        links.forEach {
            // For example, Triple("7", 2, true) becomes {id: "7", indexValue: 2, isSelect: "1"}.
            linkList.add(
                mapOf(
                    "id" to it.first,
                    "indexValue" to it.second,
                    "isSelect" to if (it.third) "1" else "0"
                )
            )
        }
        val params = mapOf(
            "liveRoomId" to roomId,
            "links" to linkList
        )
        val response = api.set(params).response()
        return response.dataOrNull()?.links
    }

    /**
     * Stops Kotlin from adding wildcards to the Map value types in the Java signatures, so
     * Retrofit sees plain parameter types.
     */
    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/operation/shopbag")
        suspend fun bagList(@Body params: Map<String, String?>): JDResponse<JDLiveBagData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/operation/shopbagpopup")
        suspend fun popup(@Body params: Map<String, String?>): JDResponse<JDLiveBagData>

        /**
         * Values are Any? because "links" carries a list of maps rather than a string.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/operation/setshopbag")
        suspend fun set(@Body params: Map<String, Any?>): JDResponse<JDLiveBagData>
    }

}
