/*
 * Declares Retrofit endpoints for the consultant list: filter options, a page of consultants built
 * from a caller-supplied query map, and online status looked up by one ids string. Each returns an
 * RxJava Observable of JDResponse that makes its request when subscribed.
 */
package com.valneno.module.consult

import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.module.consult.search.model.JDConsultListData
import com.valneno.module.consult.search.model.JDConsultListItemStatus
import com.valneno.smileback.net.JDResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface JDConsultantApi {

    /**
     * 专家列表筛选条件
     */
    @GET("/capi/consultation/experts/filter?suptEapPrice=true")
    fun filter(): Observable<JDResponse<JDConsultFilterData>>

    /**
     * 获取专家列表
     */
    @GET("/capi/consultation/consultants/list/v2")
    fun consultantsList(@QueryMap map: Map<String, String>): Observable<JDResponse<JDConsultListData>>

    /**
     * 获取专家在线状态
     */
    @GET("/mapi/consultant/experts/list/infos")
    fun status(@Query("ids") ids: String): Observable<JDResponse<Map<String, JDConsultListItemStatus>>>

}
