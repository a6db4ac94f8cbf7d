package com.valneno.module.course.detail.vm

import androidx.lifecycle.ViewModel
import com.valneno.module.course.detail.bean.JDCourseBuyAfterHomeworkData
import com.valneno.module.course.detail.bean.JDCourseBuyAfterNotOpenData
import com.valneno.smileback.course.detail.model.JDCourseIntegralRank
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

/**
 * Two sections keep a long-lived UiStateLiveData that their loader fills through execute, while
 * taskDone and integralRank return a new one on each call.
 */
class JDCourseDetailBuyAfterViewModel : ViewModel() {
    val repository = JDCourseDetailBuyAfterRepository()
    // <editor-fold defaultstate="collapsed" desc="未开班">
    val notOpenData = UiStateLiveData<JDCourseBuyAfterNotOpenData>()
    fun pageInfo(courseId: String) {
        execute(notOpenData) {
            // Both requests are started before either is awaited, so the task list and the trial
            // catalogue load at the same time.
            val taskistDeferrd = async {
                repository.taskList(courseId)
            }
            val catalogueTrialDeferrd = async {
                repository.catalogueTrial(courseId)
            }
            val taskList = taskistDeferrd.await()
            val trialList = catalogueTrialDeferrd.await()
            // The block's last expression, this combined object, is the value given to
            // notOpenData.
            JDCourseBuyAfterNotOpenData().also { data ->
                data.taskList = taskList
                data.trialList = trialList
            }
        }
    }
    /**
     * Each call returns its own UiStateLiveData, so a caller must observe the returned instance
     * rather than a shared field.
     */
    fun taskDone(taskId: String): UiStateLiveData<Any> {
        return execute {
            repository.taskDone(taskId)
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="作业">
    val homeworkData = UiStateLiveData<JDCourseBuyAfterHomeworkData>()
    /**
     * This has the same name as the homeworkData field; Kotlin tells them apart because one is a
     * function.
     */
    fun homeworkData(courseId: String) {
        execute(homeworkData) {
            // The status and homework list load at the same time; the status supplies both
            // cert_status and homework_info, and the list becomes course_homework.
            val statusDeferrd = async { repository.getHomeworkStatus(courseId) }
            val homeworkDeferrd = async { repository.homeworkList(courseId) }
            val status = statusDeferrd.await()
            val homework = homeworkDeferrd.await()
            JDCourseBuyAfterHomeworkData().apply {
                course_homework = homework
                cert_status = status.cert_status
                homework_info = status.homework_info
            }
        }
    }
    // </editor-fold>
    fun integralRank(courseId: String): UiStateLiveData<JDCourseIntegralRank> {
        // As with taskDone, each call gives its own UiStateLiveData holding the rank.
        return execute {
            repository.integralRank(courseId)
        }
    }
}
