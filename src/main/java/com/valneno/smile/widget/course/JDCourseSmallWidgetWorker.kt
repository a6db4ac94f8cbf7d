/*
 * Runs periodically to fetch the recent-learn list, store it in JDWidgetSp as JSON and redraw the
 * small course widget through JDCourseSmallWidgetProvider.updateWidgets.
 */
package com.valneno.smile.widget.course

import android.content.Context

import java.util.concurrent.CountDownLatch

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smile.widget.course.model.JDCourseWidgetBean
import com.valneno.smile.widget.course.vm.JDCourseWidgetVM
import com.valneno.smile.widget.utils.JDWidgetSp
import com.valneno.smileback.net.JDObserver

class JDCourseSmallWidgetWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        if (NetworkUtils.isConnected()) {
            // recentLearns reports through callbacks, so the latch holds doWork on its worker
            // thread until one of them counts down; without it the job would end before the cache
            // and widget are updated.
            val latch = CountDownLatch(1)
            JDCourseWidgetVM().recentLearns(object :
                JDObserver<List<JDCourseWidgetBean>>() {
                override fun onSuccess(data: List<JDCourseWidgetBean>) {
                    JDWidgetSp.courseData = GsonUtils.toJson(data)
                    JDCourseSmallWidgetProvider().updateWidgets(applicationContext, data)
                    latch.countDown()
                }

                override fun onFail(error: Throwable) {
                    // On failure the cache is cleared, so the widget and later click handling see
                    // no data.
                    JDWidgetSp.courseData = null
                    JDCourseSmallWidgetProvider().updateWidgets(applicationContext, null)
                    latch.countDown()
                }
            })
            latch.await()
        }
        // Success is reported in every case, even when offline, so WorkManager never retries; the
        // next refresh waits for the next period.
        return Result.success()
    }
}
