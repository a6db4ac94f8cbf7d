/*
 * JDMineVM gathers the "mine" screen's data from three Retrofit services that JDNetwork builds on
 * its java, ruby and po bases. profile runs the profile and user-info requests in parallel, copies
 * the user info into the profile, and filters the profile's six menu layers by the user's
 * permissions. The other calls wrap a single request each and report back through a callback with
 * a success flag; on failure they pass 0, null or the error. consultCount subscribes with a plain
 * RxJava Observer, while the rest go through task with a JDObserver.
 */
package com.valneno.smileback.user.mine

import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.mine.main.center.bean.JDConsultCount
import com.valneno.module.mine.main.center.bean.JDConsultRoomBean
import com.valneno.module.mine.main.center.bean.JDCourseCount
import com.valneno.module.mine.main.center.bean.JDCourseRoomBean
import com.valneno.module.mine.main.center.bean.JDMineEyesControlBean
import com.valneno.module.mine.main.center.bean.JDMineEyesInfoBean
import com.valneno.module.mine.main.center.bean.JDTestCount
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.module.mine.main.model.JDUserInfo
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.task

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

object JDMineVM {
    /**
     * The three service proxies are created once, when the object is first used.
     */
    private val api = JDNetwork.java().create(Api::class.java)
    private val rubyApi = JDNetwork.ruby().create(RubyApi::class.java)
    private val po = JDNetwork.po().create(Po::class.java)
    fun refreshRubyCookie(){
        // Calling subscribe() with no arguments only triggers the request; the response is
        // discarded.
        rubyApi.todo().io().subscribe()
    }
    fun profile(observer: JDObserver<JDMineInfo>) {
        val userInfoObservable = api.userInfo().io()
        val profileObservable = api.profile().io()
        // zip emits once both requests have emitted, pairing their results. If either request
        // fails, the zipped stream fails and the observer gets the error. Profile comes first so
        // that it matches profileMerge's t1 parameter.
        val obs = Observable.zip(profileObservable,userInfoObservable, ::profileMerge)
        obs.task(observer)
    }

    private fun profileMerge(t1: JDResponse<JDMineInfo>, t2: JDResponse<JDUserInfo>): JDResponse<JDMineInfo> {
        // The user info is stored in JDUserHelper before the merge, whatever the profile contains.
        t2?.data?.let { JDUserHelper.get.updateUserInfo(it.old_id, it.nick_name, it.avatar, it.phone, it.nation_code) }
        // userInfo must be set before the layers are filtered, because layerList reads the user's
        // permissions from data.userInfo.
        t1.data?.userInfo = t2.data
        // Each layer is replaced by a new filtered list, and a null layer becomes an empty list.
        t1.data?.firstLayer = layerList(t1.data?.firstLayer, t1.data)
        t1.data?.secondLayer = layerList(t1.data?.secondLayer, t1.data)
        t1.data?.thirdLayer = layerList(t1.data?.thirdLayer, t1.data)
        t1.data?.fourthLayer = layerList(t1.data?.fourthLayer, t1.data)
        t1.data?.fiveLayer = layerList(t1.data?.fiveLayer, t1.data)
        t1.data?.sixLayer = layerList(t1.data?.sixLayer, t1.data)
        return t1
    }

    // Keeps menus marked "all" or sharing at least one permission with the user
    private fun layerList(layer: List<JDMineInfo.Menu>?, data: JDMineInfo?): MutableList<JDMineInfo.Menu> {
        val list = mutableListOf<JDMineInfo.Menu>()
        layer?.forEach { menu ->
            val mPermissions = menu.permissions
            // A menu with null or empty permissions is dropped.
            if (!mPermissions.isNullOrEmpty()) {
                // Only the exact string "all" passes here, whatever permissions the user has.
                if (mPermissions == "all") {
                    list.add(menu)
                    return@forEach
                }
                var mPerList = mutableListOf<String>()
                // For example, "a, b" becomes "a,b" and then ["a","b"]. A value with no comma is
                // kept whole, spaces included.
                if (mPermissions.contains(",")) {
                    mPerList = mPermissions.replace(" ", "").split(",").toMutableList()
                } else {
                    mPerList.add(mPermissions)
                }
                // A user with no permissions keeps only the menus marked "all".
                if (data?.userInfo?.permissions?.isNullOrEmpty() == false) {
                    // The elvis binds before the comparison. For example, user permissions
                    // ["b","c"] and menu ["a","b"] intersect to {"b"}, size 1, so the menu is
                    // kept.
                    if (data?.userInfo?.permissions?.intersect(mPerList)?.size ?: 0 > 0) {
                        list.add(menu)
                    }
                }
            }
        }
        return list
    }

    fun consultCount(callback: (isSuccess: Boolean, count: Int) -> Unit) {
        // Po returns JDConsultCount without a JDResponse wrapper, so this call uses a plain
        // Observer instead of task and JDObserver. It subscribes on io() and observes via main().
        po.consultCount().io().main().subscribe(object : Observer<JDConsultCount> {
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: JDConsultCount) {
                // A missing data object or count reports as 0 with success true.
                callback.invoke(true, t.data?.count ?: 0)
            }

            override fun onError(e: Throwable) {
                callback.invoke(false, 0)
            }
        })
    }
    fun courseCount(callback: (isSuccess: Boolean, count: Int) -> Unit) {
        // task pairs the JDResponse stream with a JDObserver typed on the inner data, so onSuccess
        // receives the unwrapped JDCourseCount.
        api.courseCount().task(object : JDObserver<JDCourseCount>() {
            override fun onSuccess(data: JDCourseCount?) {
                callback.invoke(true, data?.count ?: 0)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, 0)
            }
        })
    }

    /**
     * Same shape as courseCount. A failure gives (false, 0), which a caller cannot tell apart from
     * a real zero without the flag.
     */
    fun testCount(callback: (isSuccess: Boolean, count: Int) -> Unit) {
        api.testCount().task(object : JDObserver<JDTestCount>() {
            override fun onSuccess(data: JDTestCount?) {
                callback.invoke(true, data?.count ?: 0)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, 0)
            }
        })
    }

    /**
     * On failure the room bean is null and the error itself is not passed on.
     */
    fun consultRoom(callback: (isSuccess: Boolean, roomBean: JDConsultRoomBean?) -> Unit) {
        api.consultRoom().task(object : JDObserver<JDConsultRoomBean>() {
            override fun onSuccess(data: JDConsultRoomBean?) {
                callback.invoke(true, data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }
        })
    }
    /**
     * Same pattern as consultRoom, but for the course classroom entrance.
     */
    fun courseRoom(callback: (isSuccess: Boolean, roomBean: JDCourseRoomBean?) -> Unit) {
        api.courseRoom().task(object : JDObserver<JDCourseRoomBean>() {
            override fun onSuccess(data: JDCourseRoomBean?) {
                callback.invoke(true, data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }
        })
    }

    fun status(callback: (isSuccess: Boolean, statusBean: JDMemberCenterStatusData?) -> Unit) {
        api.status().task(object : JDObserver<JDMemberCenterStatusData>() {
            override fun onSuccess(data: JDMemberCenterStatusData?) {
                // The member flag is stored before the callback runs, so callers already see the
                // updated user state. Null data passes member = null.
                JDUserHelper.get.updateCurrentUserInfo(member = data?.isMember())
                callback.invoke(true, data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }
        })
    }

    /**
     * The body is the single pair {"type": type}, sent as JSON.
     */
    fun hideEyes(type:String,callback: (isSuccess: Boolean, roomBean: JDMineEyesControlBean?, error: Throwable?) -> Unit){
        val map= mapOf("type" to type)
        api.closeEyes(map).task(object : JDObserver<JDMineEyesControlBean>() {
            override fun onSuccess(data: JDMineEyesControlBean?) {
                callback.invoke(true, data,null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null,error)
            }
        })
    }

    /**
     * Same as hideEyes, but posts to the open endpoint.
     */
    fun openEyes(type:String,callback: (isSuccess: Boolean, roomBean: JDMineEyesControlBean?, error: Throwable?) -> Unit){
        val map= mapOf("type" to type)
        api.openEyes(map).task(object : JDObserver<JDMineEyesControlBean>() {
            override fun onSuccess(data: JDMineEyesControlBean?) {
                callback.invoke(true, data,null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null,error)
            }
        })
    }

    /**
     * Unlike the room calls, this callback also passes the Throwable on failure.
     */
    fun checkEyesInfo(callback: (isSuccess: Boolean, roomBean: JDMineEyesInfoBean?, error: Throwable?) -> Unit){
        api.checkEyesInfo().task(object : JDObserver<JDMineEyesInfoBean>() {
            override fun onSuccess(data: JDMineEyesInfoBean?) {
                callback.invoke(true, data,null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null,error)
            }
        })
    }

    /**
     * These endpoints resolve against the java base, and each response is wrapped in JDResponse.
     */
    interface Api {
        @POST("/xapi/posts/api/userCenter/v2/exhibition")
        fun profile(): Observable<JDResponse<JDMineInfo>>
        @GET("/japi/v1/user/info")
        fun userInfo(): Observable<JDResponse<JDUserInfo>>
        @GET("/jcourse/v1/userCourse/courseCount")
        fun courseCount(): Observable<JDResponse<JDCourseCount>>
        @GET("/xlcp/v1/me/testingCount")
        fun testCount(): Observable<JDResponse<JDTestCount>>
        @POST("/capi/intake/user/status")
        fun consultRoom(): Observable<JDResponse<JDConsultRoomBean>>
        @POST("/papi/schedule/api/myclassroomentrance")
        fun courseRoom(): Observable<JDResponse<JDCourseRoomBean>>
        /**
         * Status, closeEyes, openEyes and checkEyesInfo declare a JSON content type.
         */
        @POST("/vapi/member/open/status")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun status(): Observable<JDResponse<JDMemberCenterStatusData>>
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/hide/close")
        fun closeEyes(@Body map: Map<String,String>): Observable<JDResponse<JDMineEyesControlBean>>
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/hide/open")
        fun openEyes(@Body map: Map<String,String>): Observable<JDResponse<JDMineEyesControlBean>>

        @POST("/xapi/posts/api/hide/getinfos")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun checkEyesInfo(): Observable<JDResponse<JDMineEyesInfoBean>>
    }
    /**
     * This service uses the po base, and its response is parsed directly as JDConsultCount.
     */
    interface Po {
        @GET("/release/counseling/record/user-count")
        fun consultCount(): Observable<JDConsultCount>
    }
    /**
     * Response<Any> leaves the body untyped, since refreshRubyCookie never reads it.
     */
    interface RubyApi {
        @GET("/api/v1/me_v2")
        fun todo(): Observable<Response<Any>>
    }
}
