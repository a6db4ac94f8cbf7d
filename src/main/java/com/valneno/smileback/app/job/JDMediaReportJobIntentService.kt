/*
 * Uploads the signed-in user's stored learning progress and chapter study time in the background,
 * then clears the local markers for what was sent. Realm results are read and converted on the
 * main thread, uploads run on IO, and the Realm writes go back to main, so the thread that ran the
 * queries also changes the rows. Progress rows are all reset once the report call returns without
 * throwing, while study time rows are reset per chapter according to the upload result. Any
 * exception is only logged by the handler.
 */
package com.valneno.smileback.app.job

import com.blankj.utilcode.util.LogUtils
import com.valneno.module.course.JDCourseHelper
import com.valneno.module.course.detail.bean.JDCourseChapterStudyTimeData
import com.valneno.module.course.detail.bean.JDCourseLearnProgressData
import com.valneno.module.course.detail.vm.JDCourseDetailRepository
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.user.token.JDUserHelper
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object JDMediaReportJobIntentService {

    fun enqueueWork() {
        // Without a signed-in user, nothing is launched.
        val userId = JDUserHelper.get.userIdOrNull() ?: return

        val handler = CoroutineExceptionHandler { _, throwable ->
            LogUtils.e("离线播放进度上报失败: ", throwable)
        }

        GlobalScope.launch(handler) {
            // 获取数据库数据
            var list: RealmResults<JDUserChapter>? = null
            var studyTimeList: RealmResults<JDUserChapter>? = null
            var learns: List<JDCourseLearnProgressData>? = null
            var studys: List<JDCourseChapterStudyTimeData>? = null
            // The queries and conversions run on main so that list and studyTimeList belong to the
            // same thread that later opens their transactions.
            withContext(Dispatchers.Main) {
                list = JDUserChapter.getReportList(userId)
                studyTimeList = JDUserChapter.getStudyTimeList(userId)
                learns = list?.map {
                    JDCourseHelper.convertLearnProgressData(it)
                }
                studys = studyTimeList?.map {
                    JDCourseHelper.convertStudyTimeData(it)
                }
            }

            // 自动上报
            if (!learns.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    // If this call throws, the reset below is skipped and the handler logs the
                    // error, so the rows keep their reportTime for a later call.
                    JDCourseDetailRepository().reportLearnProgress(learns!!)
                }
                // 更新数据库
                withContext(Dispatchers.Main) {
                    list?.run {
                        // Setting reportTime to 0 marks each listed row as reported.
                        realm.executeTransaction {
                            forEach {
                                it.reportTime = 0L
                            }
                        }
                    }
                }
            }

            // 自动上报
            if (!studys.isNullOrEmpty()) {
                // Chapters whose upload failed keep their study time, so it is sent next time.
                val unsent = mutableSetOf<String?>()
                // Chapters are uploaded one after another, and each upload suspends until its
                // callback delivers a result.
                withContext(Dispatchers.IO) {
                    for (item in studys!!) {
                        val data = JDDataCourse.getByChapterId(item.chapter_id) ?: continue
                        val sent = suspendCoroutine<Boolean> { done ->
                            JDCourseVM().uploadStudyTimeProgress(
                                data.id ?: "",
                                item.startTime,
                                item.endTime,
                                item.endTime,
                                99,
                                item.chapter_id ?: "",
                                item.endTime
                            ) {
                                // The Boolean passed to the callback becomes the value of sent.
                                done.resume(it)
                            }
                        }
                        if (!sent) unsent.add(item.chapter_id)
                    }
                }
                // 更新数据库
                withContext(Dispatchers.Main) {
                    studyTimeList?.run {
                        realm.executeTransaction {
                            forEach {
                                // For example, if rows A and B are listed and only B's id is in
                                // unsent, A's studyTime becomes 0 and B's is kept.
                                if (it.chapterId !in unsent) it.studyTime = 0L
                            }
                        }
                    }
                }
            }
        }
    }
}
