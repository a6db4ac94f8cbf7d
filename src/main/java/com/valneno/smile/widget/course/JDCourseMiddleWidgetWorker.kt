/*
 * Background job that refreshes the recent-course widget. When the network is up, it fetches the
 * recent learns list, stores it as JSON in JDWidgetSp.courseMiddleData and redraws through
 * updateWidgets. On failure it clears the cache and redraws without data. It reports success in
 * every path.
 */
package com.valneno.smile.widget.course

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smile.widget.course.model.JDCourseWidgetBean
import com.valneno.smile.widget.course.vm.JDCourseWidgetVM
import com.valneno.smile.widget.utils.JDWidgetSp
import com.valneno.smileback.net.JDObserver
import java.util.concurrent.CountDownLatch

class JDCourseMiddleWidgetWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        if (NetworkUtils.isConnected()) {
            // doWork runs on a background thread and must not return before the asynchronous
            // callback; the latch holds it until onSuccess or onFail counts down.
            val latch = CountDownLatch(1)
            val viewModel = JDCourseWidgetVM()
            viewModel.recentLearns(object : JDObserver<List<JDCourseWidgetBean>>() {
                override fun onSuccess(data: List<JDCourseWidgetBean>?) {
                    JDWidgetSp.courseMiddleData = GsonUtils.toJson(data)
                    JDCourseMiddleWidgetProvider().updateWidgets(applicationContext, data?.toMutableList())
                    latch.countDown()
                }

                override fun onFail(error: Throwable) {
                    JDWidgetSp.courseMiddleData = null
                    JDCourseMiddleWidgetProvider().updateWidgets(applicationContext)
                    latch.countDown()
                }
            })
            latch.await()
        }
        return Result.success()
    }
}
