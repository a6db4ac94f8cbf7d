/*
 * Builds the data for the user's "mine" page and wraps single backend requests in simple
 * callbacks. profile() starts four requests: user info, exhibition, alumni status and member
 * status. It combines their results, writes user fields into JDUserHelper, attaches the
 * sub-results to the exhibition JDMineInfo, and filters each menu layer against the user's
 * permissions before the observer receives it. Every other public method runs one Api call through
 * task() and turns onSuccess/onFail into a boolean callback with a fallback value. The only shared
 * state is the two Retrofit clients, created once when the object is first used.
 */
package com.valneno.module.mine.main

import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.mine.main.center.bean.JDConsultRoomBean
import com.valneno.module.mine.main.center.bean.JDCourseCount
import com.valneno.module.mine.main.center.bean.JDCourseRoomBean
import com.valneno.module.mine.main.center.bean.JDMineEyesControlBean
import com.valneno.module.mine.main.center.bean.JDMineEyesInfoBean
import com.valneno.module.mine.main.center.bean.JDTestCount
import com.valneno.module.mine.main.model.JDAlumniStatusData
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.module.mine.main.model.JDUserInfo
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.net.ApiX
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.mvvm.core.data
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Singleton holding no per-user state of its own, so callers can use any function without setup;
 * user data is read from and written to JDUserHelper.
 */
object JDMineVM {

    /**
     * Built from the JDNetwork.java() client, so every path in Api resolves against that client's
     * base URL.
     */
    private val api = JDNetwork.java().create(JDMineVM.Api::class.java)
    /**
     * Separate client from JDNetwork.ruby(); only RubyApi goes through it.
     */
    private val rubyApi = JDNetwork.ruby().create(RubyApi::class.java)

    interface RubyApi {
        // The response is typed as Response<Any> because no caller reads the body.
        @GET("/api/v1/me_v2")
        fun todo(): Observable<Response<Any>>
    }

    // Ruby -> cookie
    fun refreshRubyCookie() {
        // Nothing is passed to subscribe(), so the response is dropped and callers get no signal
        // of success or failure.
        rubyApi.todo().io().subscribe()
    }

    /* <editor-fold desc="Public API"> */
    fun profile(observer: JDObserver<JDMineInfo>) {
        // These Retrofit observables are cold: no request is sent until task() subscribes to the
        // combined chain below.
        val info = api.userInfo().io()
        val exhibition = api.profile().io()
        // 校友状态
        val alumniStatus =
                ApiX.get("/vapi/member/card/old/boy/status", JDAlumniStatusData::class.java, null, null, null).data()
        // Zip emits only when all three requests succeed; if any one fails, the whole profile load
        // fails.
        val source = Observable.zip(exhibition, info, alumniStatus) { exhibitionResponse, infoResponse, alumniStatusData ->
            // 更新用户信息
            infoResponse.data?.let { user ->
                JDUserHelper.get.updateUserInfo(
                        uid = user.old_id,
                        userName = user.nick_name,
                        avatar = user.avatar,
                        phone = user.phone,
                        nation_code = user.nation_code ?: "",
                        permissions = user.permissions ?: listOf(),
                        thirdName = user.third_name ?: "",
                        identities = user.identities ?: listOf(),
                )
            }
            // 用户信息
            exhibitionResponse.data?.userInfo = infoResponse.data
            // userInfo and alumniStatus are assigned on the exhibition object in place; if its
            // data is null, every ?. assignment in this block is skipped.
            exhibitionResponse.data?.alumniStatus = alumniStatusData

            // 常用服务菜单配置处理
            exhibitionResponse.data?.firstLayer = layerList(exhibitionResponse.data?.firstLayer, exhibitionResponse.data)
            // Each layer is replaced with a freshly filtered list. userInfo is assigned above
            // first, so layerList reads this response's permissions; moving these calls earlier
            // would drop every menu not marked "all".
            exhibitionResponse.data?.secondLayer = layerList(exhibitionResponse.data?.secondLayer, exhibitionResponse.data)
            exhibitionResponse.data?.thirdLayer = layerList(exhibitionResponse.data?.thirdLayer, exhibitionResponse.data)
            exhibitionResponse.data?.fourthLayer = layerList(exhibitionResponse.data?.fourthLayer, exhibitionResponse.data)
            exhibitionResponse.data?.fiveLayer = layerList(exhibitionResponse.data?.fiveLayer, exhibitionResponse.data)
            exhibitionResponse.data?.sixLayer = layerList(exhibitionResponse.data?.sixLayer, exhibitionResponse.data)
            // Returns the same response object, now mutated, as the single value passed on to
            // zipWith.
            exhibitionResponse
        }.zipWith(api.status().io()) { exhibitionResponse, statusResponse ->
            JDUserHelper.get.updateCurrentUserInfo(
                    member = statusResponse.data?.isMember(),
                    thirdName = exhibitionResponse.data?.userInfo?.third_name,
                    identities = exhibitionResponse.data?.userInfo?.identities,
            )
            // Member status is paired in a second zip step, so its failure also fails the whole
            // profile. updateCurrentUserInfo above reuses third_name and identities just copied
            // into userInfo.
            exhibitionResponse.data?.status = statusResponse.data
            exhibitionResponse
        }.task(observer)
    }

    /**
     * Returns a new list and never modifies the input; a null layer gives an empty list. Menus
     * keep their original order, and a menu survives only if its permission string passes the
     * checks below.
     */
    fun layerList(layer: MutableList<JDMineInfo.Menu>?, data: JDMineInfo?): MutableList<JDMineInfo.Menu> {
        val menus = mutableListOf<JDMineInfo.Menu>()
        layer?.forEach { menu ->
            val permissions = menu.permissions
            // Menus with a null or empty permission string are always dropped.
            if (!permissions.isNullOrEmpty()) {
                // The literal "all" keeps the menu even when the user has no permissions.
                if (permissions == "all") {
                    menus.add(menu)
                } else {
                    var current = mutableListOf<String>()
                    // Comma lists have all spaces removed before splitting, e.g. "a, b" becomes
                    // "a,b" and then ["a","b"].
                    if (permissions.contains(",")) {
                        val newPermissions = permissions.replace(" ", "")
                        current = newPermissions.split(",").toMutableList()
                    } else {
                        // Without a comma the whole string is a single permission.
                        current.add(permissions)
                    }
                    // If the user's permission list is null or empty, only "all" menus can remain.
                    if (!data?.userInfo?.permissions.isNullOrEmpty()) {
                        val pers = data?.userInfo?.permissions?.intersect(current)
                        // Any overlap is enough: with a menu list of ["a","b"] and user
                        // permissions ["b","c"], the intersection {"b"} has size 1, so the menu is
                        // kept.
                        if ((pers?.size ?: 0) > 0) {
                            menus.add(menu)
                        }
                    }
                }
            }
        }
        return menus
    }

    /**
     * When no user is logged in, no request is made and the callback gets success with 0
     * immediately.
     */
    fun consultCount(callback: (success: Boolean, count: Int) -> Unit) {
        if (JDUserHelper.get.isLogin()) {
            api.consultCount(JDUserHelper.get.userId()).task(
                    object : JDObserver<Int>() {
                        override fun onSuccess(data: Int?) {
                            // A null count from the server is reported as a success with 0.
                            callback(true, data ?: 0)
                        }

                        override fun onFail(error: Throwable) {
                            // On failure the count is always 0, so callers must check the flag to
                            // tell an error from an empty result.
                            callback(false, 0)
                        }
                    }
            )
        } else {
            callback(true, 0)
        }
    }

    /**
     * Unlike consultCount, no login check is made; the request is always sent.
     */
    fun courseCount(callback: (success: Boolean, count: Int) -> Unit) {
        api.courseCount().task(
                object : JDObserver<JDCourseCount>() {
                    override fun onSuccess(data: JDCourseCount?) {
                        // A missing body or missing count both become 0 with success true.
                        callback(true, data?.count ?: 0)
                    }

                    override fun onFail(error: Throwable) {
                        callback(false, 0)
                    }
                }
        )
    }

    /**
     * Same contract as courseCount: count 0 on failure or when no count is returned.
     */
    fun testCount(callback: (success: Boolean, count: Int) -> Unit) {
        api.testCount().task(
                object : JDObserver<JDTestCount>() {
                    override fun onSuccess(data: JDTestCount?) {
                        callback(true, data?.count ?: 0)
                    }

                    override fun onFail(error: Throwable) {
                        callback(false, 0)
                    }
                }
        )
    }

    /**
     * Passes the bean through unchanged; it may be null even when success is true.
     */
    fun consultRoom(callback: (success: Boolean, bean: JDConsultRoomBean?) -> Unit) {
        api.consultRoom().task(
                object : JDObserver<JDConsultRoomBean>() {
                    override fun onSuccess(data: JDConsultRoomBean?) {
                        callback(true, data)
                    }

                    override fun onFail(error: Throwable) {
                        callback(false, null)
                    }
                }
        )
    }

    /**
     * Same shape as consultRoom: null bean on failure, server data otherwise.
     */
    fun courseRoom(callback: (success: Boolean, data: JDCourseRoomBean?) -> Unit) {
        api.courseRoom().task(
                object : JDObserver<JDCourseRoomBean>() {
                    override fun onSuccess(data: JDCourseRoomBean?) {
                        callback(true, data)
                    }

                    override fun onFail(error: Throwable) {
                        callback(false, null)
                    }
                }
        )
    }

    /**
     * Standalone version of the status step in profile(); it updates only the member flag.
     */
    fun status(callback: (success: Boolean, status: JDMemberCenterStatusData?) -> Unit) {
        api.status().task(object : JDObserver<JDMemberCenterStatusData>() {
            override fun onSuccess(data: JDMemberCenterStatusData?) {
                // The membership flag in JDUserHelper is updated before the callback, and only on
                // success; a failure leaves the stored flag as it was.
                JDUserHelper.get.updateCurrentUserInfo(
                        member = data?.isMember(),
                )
                callback(true, data)
            }

            override fun onFail(error: Throwable) {
                callback(false, null)
            }
        })
    }

    /**
     * Sends {"type": type} as the JSON body; unlike the count methods, the Throwable is passed to
     * the callback on failure.
     */
    fun hideEyes(type: String, callback: (success: Boolean, bean: JDMineEyesControlBean?, throwable: Throwable?) -> Unit) {
        val map = mapOf("type" to type)
        api.closeEyes(map).task(object : JDObserver<JDMineEyesControlBean>() {
            override fun onSuccess(data: JDMineEyesControlBean?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    /**
     * Mirror of hideEyes against the open endpoint, with the same body and callback contract.
     */
    fun openEyes(type: String, callback: (success: Boolean, bean: JDMineEyesControlBean?, throwable: Throwable?) -> Unit) {
        val map = mapOf("type" to type)
        api.openEyes(map).task(object : JDObserver<JDMineEyesControlBean>() {
            override fun onSuccess(data: JDMineEyesControlBean?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    /**
     * Reads the current eye-button state with no request body; on failure the bean is null and the
     * error is passed through.
     */
    fun checkEyesInfo(callback: (success: Boolean, bean: JDMineEyesInfoBean?, throwable: Throwable?) -> Unit) {
        api.checkEyesInfo().task(object : JDObserver<JDMineEyesInfoBean>() {
            override fun onSuccess(data: JDMineEyesInfoBean?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }
    /* </editor-fold> */

    /* <editor-fold desc="API"> */
    interface Api {
        /* <editor-fold desc="JDMine"> */
        // 用户信息 当前用户
        @GET("/japi/v1/user/info")
        fun userInfo(): Observable<JDResponse<JDUserInfo>>

        // 个人中心接口
        @POST("/xapi/posts/api/userCenter/v2/exhibition")
        fun profile(): Observable<JDResponse<JDMineInfo>>

        // 心理咨询室-咨询记录总数
        @GET("mapi/counseling/record/user/count")
        fun consultCount(@Query("userId") userId: String): Observable<JDResponse<Int>>

        // 心理测评-我的总数
        @GET("/xlcp/v1/me/testingCount")
        fun testCount(): Observable<JDResponse<JDTestCount>>

        // 课程-已上课程总数
        @GET("/jcourse/v1/userCourse/courseCount")
        fun courseCount(): Observable<JDResponse<JDCourseCount>>

        // 校园生活 - 课程房间
        @POST("/papi/schedule/api/myclassroomentrance/v2")
        fun courseRoom(): Observable<JDResponse<JDCourseRoomBean>>

        // 校园生活-会员状态
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/open/status")
        fun status(): Observable<JDResponse<JDMemberCenterStatusData>>

        // 心理咨询室-咨询房间
        @POST("/capi/intake/user/status")
        fun consultRoom(): Observable<JDResponse<JDConsultRoomBean>>

        //隐藏眼睛按钮
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/hide/close")
        fun closeEyes(@Body map: Map<String, String>): Observable<JDResponse<JDMineEyesControlBean>>

        //显示眼睛按钮
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/hide/open")
        fun openEyes(@Body map: Map<String, String>): Observable<JDResponse<JDMineEyesControlBean>>

        //眼睛点击状态
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/hide/getinfos")
        fun checkEyesInfo(): Observable<JDResponse<JDMineEyesInfoBean>>
        /* </editor-fold> */
    }
    /* </editor-fold> */

}
