/*
 * Runs one refresh of the listen widget as periodic WorkManager work. It blocks its background
 * thread until JDListenWidgetVM.refresh calls back, then stores the result in
 * JDWidgetSp.listenData and redraws every widget instance through a fresh JDListenWidgetProvider.
 */
package com.valneno.smile.widget.listen

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smile.widget.listen.model.JDListenWidgetBean
import com.valneno.smile.widget.listen.vm.JDListenWidgetVM
import com.valneno.smile.widget.utils.JDWidgetSp
import com.valneno.smileback.net.JDObserver
import java.util.concurrent.CountDownLatch

class JDListenWidgetWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): ListenableWorker.Result {
        // When offline, it skips the fetch and keeps the existing cache and views.
        if (NetworkUtils.isConnected()) {
            // await() holds doWork until one of the callbacks counts down, so the work is not
            // reported finished before the cache and widget are written.
            val latch = CountDownLatch(1)
            val vm = JDListenWidgetVM()
            vm.refresh(object : JDObserver<JDListenWidgetBean>() {
                override fun onSuccess(data: JDListenWidgetBean?) {
                    JDWidgetSp.listenData = GsonUtils.toJson(data)
                    JDListenWidgetProvider().updateWidgets(applicationContext, data)
                    latch.countDown()
                }

                override fun onFail(error: Throwable) {
                    LogUtils.e("fail")
                    // On failure, the cache is cleared and the widget is redrawn with null,
                    // showing the empty image or the login prompt.
                    JDWidgetSp.listenData = null
                    JDListenWidgetProvider().updateWidgets(applicationContext, null)
                    latch.countDown()
                }
            })
            latch.await()
        }

        // Success is returned even when offline or when the request fails, so WorkManager does not
        // retry early and the next periodic run repeats the fetch.
        return ListenableWorker.Result.success()
    }

}
