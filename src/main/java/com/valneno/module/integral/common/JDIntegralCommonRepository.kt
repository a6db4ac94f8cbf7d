/*
 * Wraps the course and task points ("integral") HTTP endpoints in suspend functions that callers
 * can await. Each public method turns its arguments into query parameters or into maps and lists
 * that are sent as JSON bodies. It then calls the matching method on a Retrofit-made Api proxy and
 * passes the returned JDResponse to `response(...)`. Methods that return data unwrap it with
 * `dataOrNull()!!`, so a response without data ends in a NullPointerException. The close and
 * receive methods ignore the result. One proxy is held per repository and shared by every method.
 */
package com.valneno.module.integral.common

import com.valneno.module.integral.common.model.JDIntegralCourseData
import com.valneno.module.integral.common.model.JDIntegralQueryData
import com.valneno.module.integral.common.model.JDIntegralReportData
import com.valneno.module.integral.common.model.JDIntegralRequestBean
import com.valneno.module.integral.common.model.JDIntegralTaskData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDIntegralCommonRepository {

    /**
     * Built once, when the repository is created, from the Retrofit instance that JDNetwork
     * supplies, then reused by every call below.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * getCourseIntegral 查询课程赚积分总览
     */
    suspend fun getCourseIntegral(objs: List<Pair<String, String>>): JDIntegralCourseData {
        // Each pair becomes one JSON object, with first as task_key and second as obj_id. For
        // example, [("a","1")] is sent as {"objs":[{"task_key":"a","obj_id":"1"}]}. An empty list
        // sends an empty objs array.
        val objList: MutableList<Map<String, String>> = ArrayList()
        objs.forEach {
            objList.add(mapOf("task_key" to it.first, "obj_id" to it.second))
        }
        val requestBody = mapOf("objs" to objList)
        // The `!!` turns a missing data payload into a NullPointerException for the caller instead
        // of returning null.
        return response(api.getCourseIntegral(requestBody)).dataOrNull()!!
    }

    /**
     * queryTaskIntegral 积分活动列表查询接口
     */
    suspend fun queryTaskIntegral(taskId: String?): JDIntegralTaskData {
        return response(api.queryTaskIntegral(taskId)).dataOrNull()!!
    }

    /**
     * queryIntegral 根据积分Id批量查询任务积分
     */
    suspend fun queryIntegral(taskId: String?, extraIdInfo: String?): JDIntegralQueryData {
        return response(api.queryIntegral(taskId, extraIdInfo)).dataOrNull()!!
    }

    /**
     * closeWindow 积分提醒弹窗关闭
     */
    suspend fun closeWindow(taskId: String?) {
        // taskId travels as a query parameter although the endpoint is a POST; Retrofit leaves out
        // a query parameter whose value is null.
        response(api.closeWindow(taskId))
    }

    /**
     * reportEventScore 事件上报赚积分
     */
    suspend fun reportEventScore(eventCode: String?, extraId: String?, scene: String?): JDIntegralReportData {
        // The keys are fixed names the server reads, and all three values may be null.
        val params = mapOf("eventCode" to eventCode, "extraId" to extraId, "scene" to scene)
        return response(api.reportEventScore(params)).dataOrNull()!!
    }

    /**
     * receive 积分发放提醒弹窗 点击领取积分
     */
    suspend fun receive(ids: List<String?>) {
        // Each id is wrapped on its own. For example, ["x","y"] is sent as
        // {"exchanges":[{"taskUserId":"x"},{"taskUserId":"y"}]}; null ids stay in the list.
        val dataList: MutableList<Map<String, String?>> = ArrayList()
        ids.forEach {
            dataList.add(mapOf("taskUserId" to it))
        }
        val requestBody = mapOf("exchanges" to dataList)
        response(api.receive(requestBody))
    }

    /**
     * courseIntegralScore，查课程奖励积分
     */
    suspend fun courseIntegralScore(productId: String?): JDIntegralQueryData {
        // Every call asks for exactly two tasks, with codes 1 and 3, and both carry the same
        // productId.
        val tasks: MutableList<JDIntegralRequestBean> = ArrayList()
        tasks.add(JDIntegralRequestBean(1, productId))
        tasks.add(JDIntegralRequestBean(3, productId))
        val data: MutableMap<String, List<JDIntegralRequestBean>> = HashMap()
        data["tasks"] = tasks
        return response(api.courseIntegralScore(data)).dataOrNull()!!
    }

    /**
     * closeCourseWindow，积分提醒弹窗关闭，课程
     */
    suspend fun closeCourseWindow(taskId: Int?, productId: String?, taskUserId: String?) {
        val body = mutableMapOf<String, Any?>()
        body["taskId"] = taskId
        // productId goes out under the key searchInfo, not under a product key.
        body["searchInfo"] = productId
        body["taskUserId"] = taskUserId
        response(api.closeCourseWindow(body))
    }

    /**
     * Stops Kotlin from emitting `? extends` wildcards in the Java signatures of the Map
     * parameters, so Retrofit and its converter see plain Map types.
     */
    @JvmSuppressWildcards
    interface Api {

        /**
         * getCourseIntegral 查询课程赚积分总览
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v2/course/integral/getIntegral")
        suspend fun getCourseIntegral(@Body requestBody: Map<String, Any>): JDResponse<JDIntegralCourseData>

        /**
         * queryTaskIntegral 积分活动列表查询接口
         */
        @GET("/jops/operation/v1/integral/query/task/id")
        suspend fun queryTaskIntegral(@Query("taskId") taskId: String?): JDResponse<JDIntegralTaskData>

        /**
         * queryIntegral 根据积分Id批量查询任务积分
         */
        @GET("/jops/operation/v1/integral/query/score/id")
        suspend fun queryIntegral(
                @Query("taskId") taskId: String?,
                @Query("extraIdInfo") extraIdInfo: String?,
        ): JDResponse<JDIntegralQueryData>

        /**
         * closeWindow 积分提醒弹窗关闭
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jops/operation/v1/integral/query/close/window")
        suspend fun closeWindow(@Query("taskId") taskId: String?): JDResponse<Any?>

        /**
         * reportEventScore 事件上报赚积分
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jops/operation/v1/integralTask/reportEventScore")
        suspend fun reportEventScore(@Body data: Map<String, String?>): JDResponse<JDIntegralReportData?>

        /**
         * receive 积分发放提醒弹窗 点击领取积分
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jops/operation/v1/integralTask/getScore")
        suspend fun receive(@Body requestBody: Map<String, Any>): JDResponse<Any?>

        /**
         * courseIntegralScore，查课程奖励积分
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jops/operation/v2/integral/query/batch/score/id")
        suspend fun courseIntegralScore(@Body requestBody: Map<String, Any>): JDResponse<JDIntegralQueryData>

        /**
         * closeCourseWindow，积分提醒弹窗关闭，课程
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jops/operation/v2/integral/query/close/window")
        suspend fun closeCourseWindow(@Body requestBody: Map<String, Any?>): JDResponse<Any?>

    }

}
