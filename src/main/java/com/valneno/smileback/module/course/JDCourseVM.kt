/*
 * Loads course, chapter and group-buying data through Retrofit and RxJava, and keeps the locally
 * stored course and per-user chapter records in step with it. Course detail, and chapter detail
 * when the chapter is not yet stored for the current user, write the course base info and
 * catalogue into JDDataCourse before the observer sees the result. Progress updates are written to
 * the local chapter record first, then sent to the server, whose reply overwrites the same fields.
 */
package com.valneno.smileback.module.course

import com.blankj.utilcode.util.GsonUtils
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.BaseVM
import com.valneno.smileback.course.detail.model.JDCatalogueDetail
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.module.course.model.JDChapterDetail
import com.valneno.smileback.module.course.model.JDCourseDetail
import com.valneno.smileback.module.course.model.JDGroupBuying
import com.valneno.smileback.module.course.model.JDLearnProgress
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.functions.Function3
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class JDCourseVM : BaseVM() {

    /**
     * Built once per view model; every request method below goes through this service.
     */
    private val api = API_CLIENT2().create(Api::class.java)

    fun detail(id: String?, observer: JDObserver<JDCourseDetail>) {
        // The conversion runs as a side effect before the observer receives the response. The
        // stored course takes the current models, so the same fields are read into them.
        api.detail(id).doOnNext {
            it.data?.apply {
                JDDataCourse.convert(
                    GsonUtils.fromJson(GsonUtils.toJson(course_base_info), JDCourseBaseInfo::class.java),
                    GsonUtils.fromJson(GsonUtils.toJson(catalogue_detail_vo), JDCatalogueDetail::class.java)
                )
            }
        }.task(observer)
    }

    fun chapterDetail(chapterId: String?, observer: JDObserver<JDChapterDetail>) {
        val userId = AppContext.getInstance().currentUserId
        // A null chapter means this user has no local record for it, which triggers the extra
        // course loads below.
        val chapter = JDUserChapter.get(userId, chapterId)
        var observable = api.chapterDetail(chapterId).io()
        if (chapter == null) {
            observable = observable.flatMap {
                val courseId = it.data?.course_id
                val baseInfoObservable = api.baseInfo(courseId).io()
                val catalogueDetailInfoObservable = api.catalogueDetail(courseId).io()
                // zip emits only after the chapter, base info and catalogue have each emitted, so
                // the two course requests run in parallel and an error in either fails the whole
                // chain; the chapter response is passed on unchanged once the stored course is
                // updated.
                Observable.zip(
                    Observable.just(it),
                    baseInfoObservable,
                    catalogueDetailInfoObservable,
                    Function3<
                            JDResponse<JDChapterDetail>,
                            JDResponse<JDCourseBaseInfo>,
                            JDResponse<JDCatalogueDetail>,
                            JDResponse<JDChapterDetail>> { chapterResponse, baseInfoResponse, catalogueDetailResponse ->
                        JDDataCourse.convert(baseInfoResponse.data, catalogueDetailResponse.data)
                        chapterResponse
                    }
                )
            }
        }
        observable.task(observer)
    }

    fun groupList(groupId: Int, observer: JDObserver<List<JDGroupBuying>>) {
        // Passes the request straight to the observer with no local storage.
        api.groupList(groupId).task(observer)
    }

    fun updateLearnProgress(
        chapter_id: String?,
        progress: Int,
        duration: Long = 0,
        learnDuration: Long = 0
    ) {
        var study_time: Long? = null
        var need_time: Long? = null
        // A positive duration sends study_time and need_time; otherwise both stay null, which
        // Retrofit leaves out of the query.
        if (duration > 0) {
            study_time = duration
            need_time = learnDuration
            saveLearnProgress(chapter_id, progress, learnDuration)
        } else {
            saveLearnProgress(chapter_id, progress)
        }
        api.updateLearnProgress(chapter_id, progress, study_time, need_time).doOnNext {
            it.data?.apply {
                val userId = AppContext.getInstance().currentUserId
                val chapter = JDUserChapter.get(userId, chapter_id)
                // The server reply replaces the three locally saved fields with its own progress,
                // current_progress and need_time.
                chapter?.let { user ->
                    user.realm.executeTransaction {
                        // The this. qualifier is needed because the progress parameter and the
                        // need_time local would otherwise shadow the response's fields.
                        user.studyProgress = this.progress
                        user.playProgress = current_progress
                        user.currentTime = this.need_time
                    }
                }
            }
        }.task {}
    }

    private fun saveLearnProgress(chapter_id: String?, progress: Int, currentTime: Long = 0) {
        val userId = AppContext.getInstance().currentUserId
        val chapter = JDUserChapter.get(userId, chapter_id)
        chapter?.let { user ->
            user.realm.executeTransaction {
                // studyProgress only rises here: a stored 80 and a new 50 keep 80, while
                // playProgress becomes 50.
                if (user.studyProgress < progress) {
                    user.studyProgress = progress
                }
                user.playProgress = progress
                // currentTime is reset to 0 when called without a learn duration.
                user.currentTime = currentTime
            }
        }
    }

    interface Api {

        /**
         * Leading slashes make each path resolve from the host root rather than from any path in
         * the base URL.
         */
        @GET("/jcourse/v1/course/{id}")
        fun detail(@Path("id") id: String?): Observable<JDResponse<JDCourseDetail>>

        @GET("/jcourse/v1/course/baseInfo")
        fun baseInfo(@Query("course_id") id: String?): Observable<JDResponse<JDCourseBaseInfo>>

        @GET("/jcourse/v1/course/catalogueDetail")
        fun catalogueDetail(@Query("course_id") id: String?): Observable<JDResponse<JDCatalogueDetail>>

        @GET("/jcourse/v1/chapter/{id}")
        fun chapterDetail(@Path("id") chapterId: String?): Observable<JDResponse<JDChapterDetail>>

        @GET("/jcourse/v1/groupon/getGrouponGroupList")
        fun groupList(@Query("groupon_id") groupId: Int): Observable<JDResponse<List<JDGroupBuying>>>

        @POST("/jcourse/v1/progress")
        fun updateLearnProgress(
            @Query("chapter_id") chapter_id: String?,
            @Query("progress") progress: Int,
            @Query("study_time") study_time: Long?,
            @Query("need_time") need_time: Long?
        ): Observable<JDResponse<JDLearnProgress>>

    }

}
