/*
 * Wraps the evaluation endpoints of a Retrofit API and exposes them as callback-style methods.
 * list requests one page of evaluations. Before the page reaches the observer, it looks up member
 * status for the users on that page and stores it in memberHelper. config and init both request
 * the same config path: config hands the result to a JDObserver, while init turns it into a lambda
 * call. commit sends a filled JDMainEvaluateCommit as a JSON PUT.
 */
package com.valneno.smileback.main.evaluate

import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.main.evaluate.commit.JDMainEvaluateCommit
import com.valneno.smileback.main.evaluate.commit.JDMainEvaluateConfig
import com.valneno.smileback.main.evaluate.list.JDMainEvaluate
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

class JDMainEvaluateVM {

    companion object {
        const val TYPE_CONSULTATION = "consultation"    //咨询
        const val TYPE_LIVE = "live"                    //直播
        const val TYPE_ARTICLE = "article"              //文章
        const val TYPE_TESTING = "testing"              //测试
        const val TYPE_COURSE = "course"                //课程

        /**
         * Every list request asks for this many records, and only the page number comes from the
         * caller.
         */
        private const val PAGE_SIZE = 10                //单页数据
    }

    /**
     * 接口
     */
    interface Api {

        @GET("/jcourse/v1/evaluation/page/more")
        fun list(
            @Query("business_type") businessType: String,
            @Query("object_id") objectId: String?,
            @Query("current") current: Int,
            @Query("page_size") pageSize: Int
        ): Observable<JDResponse<JDPageData<JDMainEvaluate>>>

        @GET("/jcourse/v2/course/evaluate/config")
        fun config(@Query("course_id") course_id: String?): Observable<JDResponse<JDMainEvaluateConfig>>

        /**
         * Same GET path and query as config above, so either method returns the same data.
         */
        @GET("/jcourse/v2/course/evaluate/config")
        fun init(@Query("course_id") course_id: String?): Observable<JDResponse<JDMainEvaluateConfig>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @PUT("/jcourse/v2/course/evaluate/submit")
        fun commit(@Body body: JDMainEvaluateCommit): Observable<JDResponse<Any>>

    }

    /**
     * 接口
     */
    private val api by lazy {
        // Created lazily, so the Retrofit service is built on first use rather than when the VM is
        // constructed.
        JDNetwork.java().create(Api::class.java)
    }

    /**
     * 会员加载
     */
    val memberHelper = JDMemberTagView.JDMemberTagHelper()

    /**
     * 加载评价列表
     */
    fun list(businessType: String, objectId: String?, page: Int, observer: JDObserver<JDPageData<JDMainEvaluate>>) {

        //获取评价数据
        val listObservable = api.list(businessType, objectId, page, PAGE_SIZE)

        //合成处理
        val observable = listObservable.doOnNext {

            //数据
            val datas: List<JDMainEvaluate>? = it.data?.records

            //获取会员数据
            val userIds = datas?.mapNotNull {
                // Records with no old_id are skipped, so userIds can be shorter than the records;
                // if records is null, userIds is null too.
                it.old_id
            }
            // This blocking call runs inside doOnNext, so the observer gets the page only after
            // member status returns, and an exception thrown here becomes an error on the stream.
            val userInfo = JDMemberCenterRepository().usersStatusBlocking(userIds)

            //内存保存
            memberHelper.addStatus(userInfo)

        }

        //注册监听
        observable.task(observer)

    }

    /**
     * 评价配置信息
     */
    fun config(course_id : String?, observer: JDObserver<JDMainEvaluateConfig>) {
        // Calls api.init while init below calls api.config; both hit the same endpoint.
        val observable = api.init(course_id)
        observable.task(observer)
    }

    /**
     * On success the callback gets (true, data, null), and on failure it gets (false, null,
     * error).
     */
    fun init(course_id: String?, callback: (isSuccess: Boolean, data: JDMainEvaluateConfig?, e: Throwable?) -> Unit) {
        val observable = api.config(course_id)
        observable.task(object : JDObserver<JDMainEvaluateConfig>() {

            override fun onSuccess(data: JDMainEvaluateConfig?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    /**
     * 提交评价
     */
    fun commit(commit: JDMainEvaluateCommit, observer: JDObserver<Any>) {
        // Sent as a JSON body under the Content-type header declared on the interface.
        val observable = api.commit(commit)
        observable.task(observer)
    }

}
