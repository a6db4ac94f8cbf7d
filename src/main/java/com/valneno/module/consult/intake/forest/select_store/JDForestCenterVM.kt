/*
 * Backs the store and target selection of the forest intake flow with three POST requests: the
 * targets that may be chosen, the stores for a questionnaire type, and a final commit of type,
 * store, time and progress. The target and store lists are post-processed inside map before
 * delivery and then cached in targetData and storeData, whose setters are private, before the
 * caller's callback runs. commitSelect passes its result straight through without caching.
 */
package com.valneno.module.consult.intake.forest.select_store

import com.valneno.module.consult.intake.forest.select_store.bean.JDForestObjectListData
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestStoreListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class JDForestCenterVM {

    interface Api {

        //选定观察目标（测试）
        @POST("/capi/intake/selectTarget")
        fun selectTarget(@Body body: Map<String, String?>): Observable<JDResponse<JDForestObjectListData>>

        //选择门店
        @POST("/capi/intake/selectStore")
        fun selectStore(@Body body: Map<String, String?>): Observable<JDResponse<JDForestStoreListData>>

        //进入约会时间列表
        @POST("/capi/intake/timeTable/select/new")
        fun commitSelect(@Body body: Map<String, String?>): Observable<JDResponse<Any>>
    }

    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * Last store result; cleared when storeList starts, so it is null while a request is in
     * flight.
     */
    var storeData: JDForestStoreListData? = null
        private set

    var targetData: JDForestObjectListData? = null
        private set

    /**
     * 确定观察目标的列表
     * @param orderId 订单id
     * @param progressId 进度id
     */
    fun targetList(orderId: String?, progressId: String?, targetDataCallback: (success: Boolean, data: JDForestObjectListData?, error: Throwable?) -> Unit) {
        val params = mapOf(
            "orderId" to orderId,
            "progressId" to progressId
        )
        val ob = api.selectTarget(params)
            .map { response ->
                val data = response.data
                if (data != null) {
                    // With a prior selection only targets whose type equals assessmentType are
                    // enabled; e.g. assessmentType "A" and targets of types A and B leave only A
                    // enabled.
                    if (data.hasSelect()) {
                        data.targetList?.forEach { bean ->
                            bean.enable = bean.type == data.assessmentType
                        }
                    } else {
                        //可以选择任意一个
                        data.targetList?.forEach { bean ->
                            bean.enable = true
                        }
                    }
                }
                response
            }
        // The cache is written before the callback, so callers can read targetData inside it; it
        // is overwritten with whatever data arrives.
        quicklyTask2(ob) { success, data, error ->
            targetData = data
            targetDataCallback(success, data, error)
        }
    }


    /**
     * 获取可选商店列表
     * @param type 问卷类型
     */
    fun storeList(type: String?, storeDataCallback: (success: Boolean, data: JDForestStoreListData?, error: Throwable?) -> Unit) {
        storeData = null
        val params = mapOf(
            "type" to type
        )
        val ob = api.selectStore(params)
            .map { response ->
                val data = response.data

                if (data != null) {
                    //门店
                    if (data.enableStores == null) {
                        // Creates the list if missing and clears it below, so repeated calls
                        // rebuild it instead of appending.
                        data.enableStores = arrayListOf()
                    }
                    data.enableStores?.clear()
                    data.stores?.forEach { bean ->
                        if (bean.support == true) {
                            data.enableStores?.add(bean)
                        }
                    }
                }
                response
            }
        quicklyTask2(ob) { success, data, error ->
            storeData = data
            storeDataCallback(success, data, error)
        }
    }


    /**
     * 测试完进入时间列表页面
     * @param assessmentType 测试的问卷类型
     * @param callback
     */
    fun commitSelect(assessmentType: String?, storeId: String?, timeId: String?, progressId: String?, callback: (success: Boolean, data: Any?, error: Throwable?) -> Unit) {
        val params = mapOf(
            "assessmentType" to assessmentType,
            "storeId" to storeId,
            "timeId" to timeId,
            "progressId" to progressId,
            "goodsType" to "forestIntake",
        )
        // The callback gets the raw result; no property is updated.
        quicklyTask2(api.commitSelect(params), callback)
    }

}
