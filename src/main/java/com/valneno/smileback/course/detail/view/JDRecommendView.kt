/*
 * Shows a list of recommended courses and keeps countdown items refreshed. setData hides the view
 * for an empty list. Otherwise it reuses or creates the adapter bound to the RecyclerView,
 * replaces its data and starts a one-second timer that redraws items needing a timer. The timer
 * lives in openReadyDisposable: it is stopped on detach and restarted on attach when an adapter
 * exists, so at most one subscription runs at a time.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.adapter.JDCourseRecommendMoreAdapter
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDRecommendView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {


    /**
     * The current timer subscription; null means no timer is running.
     */
    private var openReadyDisposable: Disposable? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_recommend, this)
    }

    fun setData(recommends: List<JDCourseRecommendPageData>?) {
        // A null list counts as non-empty: the view stays visible and null is passed to
        // setNewData.
        if (recommends?.isEmpty() == true) {
            visibility = GONE
        }
        else {
            visibility = VISIBLE

            (findViewById<RecyclerView>(R.id.course_list_view).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            var adapter = findViewById<RecyclerView>(R.id.course_list_view).adapter as JDCourseRecommendMoreAdapter?

            if (adapter == null) {
                adapter = JDCourseRecommendMoreAdapter()
                adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.course_list_view))
            }

            adapter.setNewData(recommends)

            startOpenReadyTimer(adapter)
        }
    }

    fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.course_list_view)
    }

    private fun startOpenReadyTimer(adapter: JDCourseRecommendMoreAdapter) {
        // The previous timer is disposed first, so repeated setData calls do not stack timers.
        stopOpenReadyTimer()
        // Refresh items that show a countdown every second
        openReadyDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).io().main().subscribe {
            val dataList = adapter.data
            dataList.forEachIndexed { index, page ->
                if (page.isNeedTimer()) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun stopOpenReadyTimer() {
        openReadyDisposable?.dispose()
        openReadyDisposable = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val adapter = getRecyclerView().adapter as JDCourseRecommendMoreAdapter?
        if (adapter != null && openReadyDisposable == null) {
            startOpenReadyTimer(adapter)
        }
    }

    override fun onDetachedFromWindow() {
        // The subscription is disposed on detach, so ticks stop once the view leaves the window.
        stopOpenReadyTimer()
        super.onDetachedFromWindow()
    }

}
