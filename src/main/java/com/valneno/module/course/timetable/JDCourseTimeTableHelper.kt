/*
 * Imports a student's or a teacher's upcoming timetable into the device calendar, then reports the
 * import to the server. Both entry points follow the same sequence: request calendar read and
 * write permission, check that the user is logged in, show a loading dialog, and fetch a list
 * through the nested repository. On success they delete earlier events found for the key, add one
 * event for each entry that has both times, and then call timeTableReport. timeTableReport shows a
 * result dialog and posts an import log. The shared repository instance is the only state the
 * object holds.
 */
package com.valneno.module.course.timetable

import android.Manifest
import android.content.Context
import android.text.TextUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.course.timetable.model.JDCourseTeacherTimeTableData
import com.valneno.module.course.timetable.model.JDCourseTimeTableData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.JDPermissionsUtils
import com.open.qskit.utils.QSToastUtil
import kotlinx.coroutines.GlobalScope
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

object JDCourseTimeTableHelper {
    /**
     * One repository, and so one Retrofit Api proxy, is shared by the student flow, the teacher
     * flow and the report call.
     */
    private val repository = JDCourseTimeTableRepository()
    /**
     * Student flow. classId and the optional classStage select the timetable, and key is appended
     * to every event title and passed to the calendar check and delete calls.
     */
    fun refresh(context: Context, classId: String, classStage: String?, key: String) {
        JDPermissionsUtils.requestPermissions(
            context,
            arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
        ) {
            // it is the permission result. Only a grant goes on; a denial just shows a toast.
            if (it) {
                // activity is null when context is not a QSBaseActivity. The loading dialog is
                // then skipped, but the import still runs.
                val activity = (context as? QSBaseActivity)
                // A user who is not logged in gets nothing: no dialog, no toast and no request.
                if (JDUserHelper.get.isLogin()) {
                    activity?.showLoadingDialog()
                    GlobalScope.execute {
                        repository.timeTableList(classId, classStage)
                    }.observeForever {
                        onSuccess {
                            val list = it.list
                            // A null or empty list leaves the calendar untouched and reports with
                            // listIsEmpty true, which selects the no-data dialog title.
                            if (list.isNullOrEmpty()) {
                                activity?.hideLoadingDialog()
                                timeTableReport(context, classId, classStage, true)
                            } else {
                                // The delete runs before the loop, so it only removes events that
                                // existed before this import.
                                if (JDCourseTimeTableCalendarUtils.checkCalendarEvent(
                                        context,
                                        key
                                    )
                                ) {
                                    JDCourseTimeTableCalendarUtils.deleteCalendarEvent(
                                        context,
                                        key
                                    )
                                }
                                // Title example: sectionName "U3", courseTypeName() "L" and key
                                // "M" give "U3LM", with no separators.
                                list.forEach { data ->
                                    val title =
                                        data.sectionName + data.courseTypeName() + key
                                    val startTime = data.startTimeL
                                    val endTime = data.endTimeL
                                    // Entries missing startTimeL or endTimeL are skipped silently.
                                    // The title is empty only if every part, key included, is
                                    // empty.
                                    if (!TextUtils.isEmpty(title) && startTime != null && endTime != null) {
                                        JDCourseTimeTableCalendarUtils.addCalendarEvent(
                                            context,
                                            title,
                                            startTime = startTime,
                                            endTime = endTime
                                        )
                                    }
                                }
                                activity?.hideLoadingDialog()
                                // The dialog and report come after the loop, so the loading dialog
                                // stays up until every event has been added.
                                timeTableReport(context, classId, classStage, false)
                            }
                        }
                        // On failure nothing has been deleted or added, no report is sent, and
                        // only the error message is shown.
                        onFail {
                            activity?.hideLoadingDialog()
                            QSToastUtil.show(it.message)
                        }
                    }
                }
            } else {
                QSToastUtil.show("请前往设置中打开日历访问权限")
            }
        }
    }

    /**
     * Teacher flow. It runs the same sequence as refresh but with no class filter, passes
     * "teacher" to the calendar check and delete, and hands callback to the report step.
     */
    fun refreshTeacher(context: Context, key: String, callback: () -> Unit) {
        JDPermissionsUtils.requestPermissions(
            context,
            arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
        ) {
            if (it) {
                val activity = (context as? QSBaseActivity)
                if (JDUserHelper.get.isLogin()) {
                    activity?.showLoadingDialog()
                    GlobalScope.execute {
                        repository.teacherTimeTableList()
                    }.observeForever {
                        onSuccess {
                            val list = it.timetables
                            if (list.isNullOrEmpty()) {
                                activity?.hideLoadingDialog()
                                // identity 2 tags the report as a teacher import. The student flow
                                // leaves identity null, so it is not sent.
                                timeTableReport(context, null, null, true, 2, callback)
                            } else {
                                // The extra "teacher" argument is passed to both
                                // checkCalendarEvent and deleteCalendarEvent, unlike in the
                                // student flow.
                                if (JDCourseTimeTableCalendarUtils.checkCalendarEvent(
                                        context,
                                        key,
                                        "teacher"
                                    )
                                ) {
                                    JDCourseTimeTableCalendarUtils.deleteCalendarEvent(
                                        context,
                                        key,
                                        "teacher"
                                    )
                                }
                                // Here key leads the title: key "T", sectionName "S1",
                                // teacherClassName() "C2" and teacherCourseStage() "P" give
                                // "TS1C2P".
                                list.forEach { data ->
                                    val title =
                                        key + data.sectionName + data.teacherClassName() + data.teacherCourseStage()
                                    val startTime = data.startTimeL
                                    val endTime = data.endTimeL
                                    if (!TextUtils.isEmpty(title) && startTime != null && endTime != null) {
                                        JDCourseTimeTableCalendarUtils.addCalendarEvent(
                                            context,
                                            title,
                                            startTime = startTime,
                                            endTime = endTime
                                        )
                                    }
                                }
                                activity?.hideLoadingDialog()
                                timeTableReport(context, null, null, false, 2, callback)
                            }
                        }
                        onFail {
                            activity?.hideLoadingDialog()
                            QSToastUtil.show(it.message)
                        }
                    }
                }
            } else {
                QSToastUtil.show("请前往设置中打开日历访问权限")
            }
        }
    }

    /**
     * Each method builds a JSON body map, unwraps the JDResponse with response(), and forces
     * dataOrNull() non-null. A response without data therefore throws inside the execute block.
     */
    internal class JDCourseTimeTableRepository {
        /**
         * JvmSuppressWildcards keeps Map<String, Any?> from being exposed to Retrofit as a
         * wildcard type in the body parameter.
         */
        @JvmSuppressWildcards
        interface Api {
            @Headers("Content-type:application/json;charset=UTF-8")
            @POST("/sapi/seed/api/student/timetable/list")
            suspend fun timeTableList(@Body map: Map<String, Any?>): JDResponse<JDCourseTimeTableData>

            @Headers("Content-type:application/json;charset=UTF-8")
            @POST("/sapi/seed/api/student/timetable_log/report")
            suspend fun timeTableReport(@Body map: Map<String, Any?>): JDResponse<Any>

            @Headers("Content-type:application/json;charset=UTF-8")
            @POST("/sapi/seed/api/teacher/timetable/list")
            suspend fun teacherTimeTableList(@Body map: Map<String, Any?>): JDResponse<JDCourseTeacherTimeTableData>
        }

        /**
         * The proxy is created from the Retrofit instance that JDNetwork.java() returns.
         */
        private val api: Api = JDNetwork.java().create(Api::class.java)
        /**
         * Only the first page, of at most 500 entries, is requested, so later entries are never
         * imported. classId is sent even when null.
         */
        suspend fun timeTableList(
            classId: String?,
            classStage: String?
        ): JDCourseTimeTableData = response(api.timeTableList(mutableMapOf<String, Any?>().also {
            it["classId"] = classId
            it["current"] = 1
            it["pageSize"] = 500
            // startTime is the current moment, converted by DateUtils.mill2UTC.
            it["startTime"] = DateUtils.mill2UTC(System.currentTimeMillis())
            // null and "" both leave classStage out of the body.
            if (classStage.isNullOrEmpty().not()) {
                it["classStage"] = classStage
            }
        })).dataOrNull()!!

        /**
         * Every argument is optional, and null or empty values are left out. The student flow
         * therefore sends only class fields, and the teacher flow sends only identity 2.
         */
        suspend fun timeTableReport(
            classId: String?,
            classStage: String?,
            identity: Int?
        ): Any {
            val dataMap = mutableMapOf<String, Any?>()
            if (classId.isNullOrEmpty().not()) {
                dataMap["classId"] = classId
            }
            if (classStage.isNullOrEmpty().not()) {
                dataMap["classStage"] = classStage
            }
            if (identity != null) {
                dataMap["identity"] = identity
            }
            // Callers ignore the returned value; only the completion of the call matters to
            // timeTableReport.
            return response(api.timeTableReport(dataMap)).dataOrNull()!!
        }

        /**
         * Uses the same paging and startTime as timeTableList, but sends no class fields.
         */
        suspend fun teacherTimeTableList(): JDCourseTeacherTimeTableData =
            response(api.teacherTimeTableList(mutableMapOf<String, Any?>().also {
                it["current"] = 1
                it["pageSize"] = 500
                it["startTime"] = DateUtils.mill2UTC(System.currentTimeMillis())
            })).dataOrNull()!!
    }

    /**
     * 提示课表导入结果并上报导入记录
     */
    private fun timeTableReport(
        context: Context,
        classId: String?,
        classStage: String?,
        listIsEmpty: Boolean?,
        identity: Int? = null,
        callback: (() -> Unit)? = null
    ) {
        // The dialog opens at once and does not wait for the report. listIsEmpty true selects the
        // no-data title; false or null selects the completed title.
        JDCenterDialogBuilder(context).setShowClose(false).setTitle(
            if (listIsEmpty == true) "当前暂无可导入的有效日历" else "已完成课表导入系统日历"
        ).setConfirmBtn("确定") { it.dismiss() }.build().show()
        GlobalScope.execute {
            repository.timeTableReport(
                classId,
                classStage,
                identity
            )
        }.observeForever {
            // callback is called directly in the observer, not inside onSuccess, so it runs
            // without checking whether the report succeeded.
            callback?.invoke()
        }
    }

}
