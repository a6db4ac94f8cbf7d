/*
 * Refreshes the large course widget as a WorkManager job. When the network is connected, it
 * requests recent learning records, stores them as JSON in JDWidgetSp and passes them to the
 * widget provider. On failure, it clears the stored data and updates the widget with null. The job
 * reports success in every case, including when offline.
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

class JDCourseBigWidgetWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        if (NetworkUtils.isConnected()) {
            // The latch keeps doWork on its worker thread until one of the asynchronous callbacks
            // counts it down.
            val latch = CountDownLatch(1)
            JDCourseWidgetVM().recentLearns(object : JDObserver<List<JDCourseWidgetBean>>() {
                override fun onSuccess(data: List<JDCourseWidgetBean>?) {
                    JDWidgetSp.courseBigData = GsonUtils.toJson(data)
                    JDCourseBigWidgetProvider().updateWidgets(applicationContext, data)
                    latch.countDown()
                }

                override fun onFail(error: Throwable) {
                    JDWidgetSp.courseBigData = null
                    JDCourseBigWidgetProvider().updateWidgets(applicationContext, null)
                    latch.countDown()
                }
            })
            latch.await()
        }

        return Result.success()
    }
}
