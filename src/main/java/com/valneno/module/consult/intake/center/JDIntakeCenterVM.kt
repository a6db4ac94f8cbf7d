/*
 * Loads and prepares the intake center page through Retrofit endpoints. check() reads the
 * first-enter state and caches the case manager, assistant, enter type, progress id and store id.
 * center() fetches the center page, and for enter type 2 may zip in video room and psychiatrist
 * status data. It then derives display fields by enter type and caches the result in pageData.
 * Both methods report through a (success, data, throwable) callback, and caseManagerVo holds
 * whatever the last successful call of either wrote.
 */
package com.valneno.module.consult.intake.center

import com.valneno.module.consult.detail.bean.JDConsultantCheckData
import com.valneno.module.consult.detail.bean.JDConsultantDetailTimeData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.module.consult.intake.center.bean.AssistantVo
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.bean.JDIntakeCenterEnterData
import com.valneno.module.consult.intake.center.bean.JDIntakeCenterResponse
import com.valneno.module.consult.intake.center.bean.JDIntakeConsultRelationCheckData
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import kotlin.math.max

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

class JDIntakeCenterVM {

    /**
     * Retrofit endpoint declarations; as with Retrofit's RxJava adapter, each request runs only
     * once its Observable is subscribed.
     */
    interface Api {
        @GET("/capi/intake/progress/firstEnter")
        fun parseEnter(): Observable<JDResponse<JDIntakeCenterEnterData>>

        @GET("/capi/intake/center")
        fun center(): Observable<JDResponse<JDIntakeCenterResponse>>

        @GET("/api/v1/experts/{id}/status")
        fun statusData(@Path("id") id: String): Observable<JDResponse<JDConsultantStatusData>>

        @GET("/api/v1/reservation_times")
        fun timeData(@Query("expert_id") id: String): Observable<JDResponse<JDConsultantDetailTimeData>>

        /**
         * Returns the body without a JDResponse envelope, and the map entries are sent as query
         * parameters even though the parameter is named body.
         */
        @GET("/release/counseling/record/new")
        @JvmSuppressWildcards
        @Headers("Content-type:application/json;charset=UTF-8")
        fun checkTimeAndStatus(@QueryMap body: Map<String, String>): Observable<JDConsultantCheckData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/vedioCallOperation/query")
        fun queryVideoRoomInfo(@Body body: @JvmSuppressWildcards Map<String, String?>): Observable<JDResponse<JDIntakeVentricleData.VideoRoomInfo>>

        @GET("/api/v1/experts/expert_and_psychiatrist_info")
        fun psychiatristStatus(@Query("psychiatristId") psychiatristId: String?): Observable<JDResponse<JDIntakeConsultRelationCheckData>>
    }

    /**
     * Created on first use from the JDNetwork.java() client; every request made in this class goes
     * through it.
     */
    private val api: Api by lazy {
        JDNetwork.java().create(Api::class.java)
    }
    private val poApi: Api by lazy {
        JDNetwork.po().create(Api::class.java)
    }

    /**
     * A successful response overwrites every cached field, with null where data or a field is
     * null; on failure the fields keep their previous values. The callback then runs with the
     * unchanged success flag, data and error.
     */
    fun check(checkCallback: (Boolean, JDIntakeCenterEnterData?, Throwable?) -> Unit) {
        api.parseEnter().quicklyTask2 { success, data, throwable ->
            if (success) {
                caseManagerVo = data?.caseManagerVo
                assistantVo = data?.assistantVo
                enterType = data?.enterType
                progressId = data?.progressId
                storeId = data?.storeId
            }
            checkCallback(success, data, throwable)
        }
    }

    /**
     * Last successfully loaded center page; stays null until center() succeeds once.
     */
    var pageData: JDIntakeCenterResponse? = null
        private set

    /**
     * Runs three stages in order: fetch, optional enrichment for enter type 2, then in-place
     * derivation of display fields, before reporting through centerDataCallback.
     */
    fun center(centerDataCallback: (Boolean, JDIntakeCenterResponse?, Throwable?) -> Unit) {
        api.center().flatMap { dataResponse ->
            //校验yxjj的pro是否关联了精神科医生
            return@flatMap if(dataResponse.data?.enterType == 2){
                // The video room query is made only for an online video consult record; its
                // orderId may be null and is sent as is.
                val poApi = if(dataResponse.data?.centerData?.recordCard?.recordsCardVo?.isVideoConsult()==true && dataResponse.data?.centerData?.recordCard?.recordsCardVo?.isOnline()==true){
                    val orderId = dataResponse.data?.centerData?.recordCard?.recordsCardVo?.id
                    api.queryVideoRoomInfo(mapOf("orderId" to orderId))
                }else{
                    null
                }
                val psychiatristStatus = if(dataResponse.data?.centerData?.psychiatry!=null){
                    val proId = dataResponse.data?.centerData?.psychiatry?.priceId
                    api.psychiatristStatus(proId)
                }else{
                    null
                }
                // Each branch zips the already loaded response with whichever extra requests
                // exist, so it emits once, and an error in any extra request fails the whole
                // chain.
                if(poApi!=null && psychiatristStatus!=null){
                    Observable.zip(Observable.just(dataResponse),poApi,psychiatristStatus,Function3<JDResponse<JDIntakeCenterResponse>,JDResponse<JDIntakeVentricleData.VideoRoomInfo>,JDResponse<JDIntakeConsultRelationCheckData>,JDResponse<JDIntakeCenterResponse>>{ dataObj,proData,psychiatristData ->
                        dataObj.data?.centerData?.recordCard?.recordsCardVo?.videoRoomInfo = proData.data
                        dataObj.data?.centerData?.psychiatry?.status = psychiatristData.data?.psychiatrist
                        dataObj
                    })
                }else if(poApi!=null){
                    Observable.just(dataResponse).zipWith(poApi,BiFunction<JDResponse<JDIntakeCenterResponse>,JDResponse<JDIntakeVentricleData.VideoRoomInfo>,JDResponse<JDIntakeCenterResponse>>{ dataObj,proData ->
                        dataObj.data?.centerData?.recordCard?.recordsCardVo?.videoRoomInfo = proData.data
                        dataObj
                    })

                }else if(psychiatristStatus!=null){
                    Observable.just(dataResponse).zipWith(psychiatristStatus,BiFunction<JDResponse<JDIntakeCenterResponse>,JDResponse<JDIntakeConsultRelationCheckData>,JDResponse<JDIntakeCenterResponse>>{ dataObj,psychiatristData ->
                        dataObj.data?.centerData?.psychiatry?.status = psychiatristData.data?.psychiatrist
                        dataObj
                    })

                }else{
                    Observable.just(dataResponse)
                }
            }else{
                Observable.just(dataResponse)
            }
        }.map {
            // For enter type 1, currentWorkIndex becomes one of three things: the first unlocked
            // item whose status is not 2, the last item if it is unlocked, or the item before the
            // first locked one. For example, three unlocked items with statuses 2, 1, 3 give 1,
            // and unlock flags true, true, false with statuses 2, 2 also give 1. An empty list or
            // a locked first item gives 0.
            if(it.data?.enterType == 1){
                //锁定当前打开的索引
                it.data?.centerData?.apply {
                    workList?.let { list ->
                        currentWorkIndex = 0
                        for (i in list.indices) {
                            val item = list[i]
                            if (item.unlock == true) {
                                if (i == list.size - 1) {
                                    currentWorkIndex = i
                                    break
                                } else {
                                    if (item.status != 2) {
                                        currentWorkIndex = i
                                        break
                                    }
                                }
                            } else {
                                if (i > 0) {
                                    currentWorkIndex = i - 1
                                } else {
                                    currentWorkIndex = 0
                                }
                                break
                            }
                        }
                    }
                }
            }else if(it.data?.enterType==2){
                it.data?.centerData?.apply {
                    val centerData = this
                    journeyMaps?.forEachIndexed { index,journeyMap ->
                        journeyOneMapMaxStepNum = max(journeyMap.steps?.size?:0,journeyOneMapMaxStepNum)
                        journeyMap.journeyName = journeyName
                        journeyMap.mapId = journeyMap.mapId
                        journeyMap.rank = index+1 //设置列表排名
                    }

                    consultants?.forEachIndexed { index,expertItem ->
                        expertItem.rank = index+1 //设置列表排名
                        expertItem.cities?.let { fullCities->
                            val showCities = StringBuilder()
                            // Each '/'-separated entry is a comma list. An entry with more than
                            // three parts contributes its second-to-last part and any other entry
                            // its last part, and the parts are joined by '/'. The sample below
                            // gives "44/440300".
                            fullCities.split("/").forEach { fullCity ->
                                //"1,4,44,440305","4,44,440300"
                                fullCity.split(",").let{ apartCity ->
                                    if(showCities.isNotEmpty()){
                                        showCities.append("/")
                                    }
                                    if(apartCity.size>3){
                                        showCities.append(apartCity[apartCity.size-2])
                                    }else{
                                        showCities.append(apartCity.lastOrNull())
                                    }
                                }
                            }
                            expertItem.city_show = showCities.toString()
                        }
                    }

                    books?.forEachIndexed { index,bookItem ->
                        bookItem.rank = index+1 //设置列表排名
                    }


                    psychiatry?.apply {
                        expandStatus = centerData.psychiatryStatus
                        // Changing the expansion is disallowed only when there are no consultants,
                        // no relationship record and no record card.
                        supportChangeExpand = if(centerData.consultants.isNullOrEmpty() && centerData.recordCard?.relationshipVo==null && centerData.recordCard?.recordsCardVo==null){
                            false
                        }else{
                            true
                        }
                    }
                }
            }
            // The same response object is returned, mutated in place; other enter types pass
            // through unchanged.
            it
        }.quicklyTask2 { success, data, throwable ->
            if (success) {
                pageData = data
                // Overwrites the value cached by check(), with null if the page has no cmVo.
                caseManagerVo = data?.centerData?.cmVo
            }
            centerDataCallback(success, data, throwable)
        }
    }

    /**
     * enterType, storeId and progressId are written only by a successful check() and are read-only
     * outside this class.
     */
    var enterType: Int? = null
        private set

    var storeId: String? = null
        private set

    var progressId: String? = null
        private set

    /**
     * Publicly writable, and also overwritten by each successful check() and center().
     */
    var caseManagerVo: CaseManagerVo? = null

    var assistantVo: AssistantVo? = null

}
