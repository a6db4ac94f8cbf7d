/*
 * Retrofit interface with three GET endpoints, each returning an RxJava Observable of a
 * JDResponse. It covers the consultant list with caller-built query parameters, the filter
 * options, and a status lookup that maps string keys to item status.
 */
package com.valneno.smileback.consult.main

import com.valneno.smileback.consult.filterList.model.JDConsultFilterData
import com.valneno.smileback.consult.filterList.model.JDConsultListData
import com.valneno.smileback.consult.filterList.model.JDConsultListItemStatus
import com.valneno.smileback.net.JDResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface JDConsultantApi {

    /**
     * Each map entry becomes a query parameter, and Retrofit rejects null values in a QueryMap.
     */
    @GET("/capi/consultation/consultants/list")
    fun consultantsList(@QueryMap params: Map<String, String?>): Observable<JDResponse<JDConsultListData>>

    @GET("/capi/consultation/experts/filter")
    fun filter(): Observable<JDResponse<JDConsultFilterData>>

    /**
     * All ids go in one query string parameter.
     */
    @GET("/mapi/consultant/experts/list/infos")
    fun status(@Query("ids") ids: String): Observable<JDResponse<Map<String, JDConsultListItemStatus>>>

}
