/*
 * Schedules one-time background refreshes for the widgets that are switched on. startWorker builds
 * a request for each of the four worker classes, keeps only those whose JDWidgetEnableUtils flag
 * is true, and hands the survivors to WorkManager as a single starting set.
 */
package com.valneno.smile.widget.utils

import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.valneno.smile.widget.course.JDCourseBigWidgetWorker
import com.valneno.smile.widget.course.JDCourseMiddleWidgetWorker
import com.valneno.smile.widget.course.JDCourseSmallWidgetWorker
import com.valneno.smile.widget.listen.JDListenWidgetWorker

object JDWidgetWorker {
    fun startWorker(context: Context) {
        val smallCourseRequest = OneTimeWorkRequest.Builder(JDCourseSmallWidgetWorker::class.java).build()
        val middleCourseRequest = OneTimeWorkRequest.Builder(JDCourseMiddleWidgetWorker::class.java).build()
        val bigCourseRequest = OneTimeWorkRequest.Builder(JDCourseBigWidgetWorker::class.java).build()
        val listenRequest = OneTimeWorkRequest.Builder(JDListenWidgetWorker::class.java).build()

        // Entries follow the order of the checks below: listen, then small, middle and big course.
        // For example, with only the small and big flags on, the list holds two requests.
        val list = arrayListOf<OneTimeWorkRequest>()

        if (JDWidgetEnableUtils.listenWidgetEnable) {
            list.add(listenRequest)
        }

        if (JDWidgetEnableUtils.smallCourseWidgetEnable) {
            list.add(smallCourseRequest)
        }

        if (JDWidgetEnableUtils.middleCourseWidgetEnable) {
            list.add(middleCourseRequest)
        }

        if (JDWidgetEnableUtils.bigCourseWidgetEnable) {
            list.add(bigCourseRequest)
        }

        try {
            // beginWith rejects an empty list, so nothing is scheduled when every flag is false.
            if (list.isNotEmpty()) {
                // Requests passed to beginWith together have no ordering among themselves and may
                // run in parallel.
                WorkManager
                    .getInstance(context)
                    .beginWith(list)
                    .enqueue()
            }
        } catch (e: Exception) {
            // scheduling failures are ignored
        }
    }
}
