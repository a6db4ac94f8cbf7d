/*
 * Records which parts of a course detail page scroll into view and reports them as exposure and
 * stay events. The tracker adds itself as a scroll listener on the page's list. On every scroll it
 * finds attached detail, catalogue, evaluate and recommend views and adds the ids of their
 * on-screen blocks or rows to a per-module TrackData set. When scrolling stops with the first
 * sticky tab selected and the detail view on top, a three-second timer sends a page-stay event.
 * Nothing is recorded until initData enables tracking, and onStop sends one ExposureAction per
 * module, then clears the sets.
 */
package com.valneno.module.course.detail.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.view.JDExpandLayout
import com.valneno.smileback.course.detail.adapter.JDCourseDetailEvaluateAdapter
import com.valneno.smileback.course.detail.adapter.JDCourseRecommendMoreAdapter
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.view.JDCourseCatalogueView
import com.valneno.smileback.course.detail.view.JDEvaluateView
import com.valneno.smileback.course.detail.view.JDRecommendView
import com.valneno.smileback.course.detail.view.JDTabLayoutView
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.random.Random

/**
 * screenCenterHeight is the height of the viewed range; trackDetailStay adds it to the computed
 * top to get the bottom.
 */
class JDCourseExposureTracker(
    context: Context,
    private val recyclerView: RecyclerView,
    private val courseStickyLayout: View,
    private val screenCenterHeight: Float
) : RecyclerView.OnScrollListener() {

    /**
     * A 48dp band kept out of the visible area: the detail module's bottom is moved up by it, and
     * list modules start counting below it.
     */
    private val offsetHeight = 48.dp2px()

    // Height of one exposure block of the detail section, scaled from a 375-wide layout
    private val blockHeight = getScreenWidth(context) * 1.0F / 375 * 570

    private var scrollY = 0

    /**
     * Stays false for purchased courses, so onScrolled, onScrollStateChanged and onStop all return
     * early.
     */
    private var init = false

    private var detail: JDCourseDetail? = null

    init {
        // Registering here means constructing the tracker is enough to receive scroll callbacks.
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        scrollY += dy
        if (!init) return

        val groupView = rv as ViewGroup
        // Only attached children are checked, so only modules currently laid out can record
        // exposure.
        groupView.children.forEach { child ->
            if (child.isVisible) {
                // The list's own height is the visible limit, in the same coordinates as
                // child.top.
                val sH = rv.height
                when (child) {
                    is JDExpandLayout -> trackDetail(child, sH)
                    is JDCourseCatalogueView -> trackCatalogue(child, sH)
                    is JDEvaluateView -> trackEvaluate(child, sH)
                    is JDRecommendView -> trackRecommend(child, sH)
                }
            }
        }
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        if (!init) return

        // While the sticky layout is hidden, the timer is neither started nor stopped.
        if (courseStickyLayout.isInvisible) return

        val groupView = rv as ViewGroup
        groupView.children.forEach { child ->
            if (!child.isVisible) return@forEach
            val stickyTabLayout =
                courseStickyLayout.findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout)
            // The stay timer runs only while the first sticky tab is selected and the list is
            // idle; any other tab or any scrolling cancels it.
            if (stickyTabLayout.selectIndex == 0) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (rv.getChildAt(0) is JDExpandLayout) {
                        // This runs once per visible child, but each startTimer call first
                        // disposes the pending timer, so only one stay timer is ever active.
                        startTimer(rv.getChildAt(0) as JDExpandLayout)
                    }
                } else stopTimer()
            } else {
                stopTimer()
            }
        }
    }

    private var disposable: Disposable? = null


    private fun stopTimer() {
        disposable?.let {
            it.dispose()
            disposable = null
        }
    }

    private fun startTimer(expandLayout: JDExpandLayout) {
        stopTimer()
        // Emits once after three seconds; any dispose before then cancels the stay event.
        disposable = Observable
            .interval(3, TimeUnit.SECONDS)
            .take(1)
            .io()
            .main()
            .subscribe {
                // Checked again because the sticky layout may have been hidden during the wait.
                if (courseStickyLayout.isInvisible) return@subscribe
                trackDetailStay(expandLayout)
                stopTimer()
            }
    }

    private fun trackDetailStay(view: JDExpandLayout) {
        // A zero top uses a random 0–43dp offset; otherwise |top| plus 44dp. E.g. top -300px at
        // density 3 gives 432px, and with realHeight 2160 toppercent is "20.0%".
        val top =
            if (abs(view.top.toFloat()) == 0F) Random.nextInt(0, 44).dp2px().toFloat() else (abs(view.top.toFloat()) + 44.dp2px())
        val bottom = top + screenCenterHeight
        val realHeight = abs(view.realHeight.toFloat())
        // jsData is null until trackDetail has run, so ifunfold then reports 0.
        val isMore = jsData?.isClickMore ?: false

        // Skips both events when the height is zero, avoiding a division by zero.
        if (realHeight > 0) {
            val topPercent = "%.1f".format(top * 100f / realHeight) + "%"
            val bottomPercent = "%.1f".format(bottom * 100f / realHeight) + "%"
            QSTrackerSensorsClick.trackEvent(view, "PageStay") {
                put("ifunfold", if (isMore) 1 else 0)
                put("toppercent", topPercent)
                put("bottompercent", bottomPercent)
                put("relativeheight", SizeUtils.px2dp(realHeight).toString())
            }
            QSTrackerClick(
                view,
                GsonUtils.toJson(
                    mapOf(
                        "ifunfold" to if (isMore) 1 else 0,
                        "toppercent" to topPercent,
                        "bottompercent" to bottomPercent,
                        "relativeheight" to SizeUtils.px2dp(realHeight).toString()
                    )
                )
            ).track("page_stay")
        }
    }

    private var jsData: TrackData? = null

    /**
     * The block count is fixed when jsData is first created: with a 1080px screen blockHeight is
     * 1641.6, so an originHeight of 4000 gives ceil(2.44) = 3 blocks.
     */
    private fun trackDetail(view: JDExpandLayout, screenHeight: Int) {
        if (jsData == null) {
            jsData = TrackData().apply {
                moduleName = "详情介绍"
                moduleHeight = view.originHeight
                moduleAmount = ceil((1F * moduleHeight / blockHeight)).toInt()
            }
        }

        jsData?.run {
            isClickMore = view.isExpand()
            val top = view.top.toFloat()
            val bottom = view.bottom.minus(offsetHeight)
            // Block i spans top+i*blockHeight to top+(i+1)*blockHeight. With top -2000 and screen
            // 2000, block 1 ends at -358 and is skipped, then "2" and "3" are added. Blocks are
            // numbered from 1, and the set counts repeats once.
            for (i in 0 until moduleAmount) {
                val blockBottom = top + (i + 1) * blockHeight
                if (blockBottom <= 0) continue
                val blockTop = blockBottom - blockHeight
                // Stops at the first block starting at or below the module's bottom or the list's
                // bottom.
                if (blockTop >= bottom || blockTop >= screenHeight) break
                exposureId.add((i + 1).toString())
            }
        }
    }

    private var mlData: TrackData? = null

    private fun trackCatalogue(view: JDCourseCatalogueView, screenHeight: Int) {
        val rv = view.getRv()
        val chapters = view.getAdapter().data
        // moduleAmount is the chapter count at first sighting and is not updated later in the
        // period.
        if (mlData == null) {
            mlData = TrackData().apply {
                moduleName = "目录"
                moduleAmount = chapters.size
            }
        }
        mlData?.run {
            trackRecyclerView(view, rv, this, screenHeight) {
                (ids(chapters[it]))
            }
        }
    }

    /**
     * Returns the comma-joined ids of all descendant leaves, skipping null ones. A node with a
     * null or empty children list returns its own chapter_id. E.g. children 5 and [7, 8] give
     * "5,7,8".
     */
    private fun ids(catalogue: JDCatalogue): String? {
        catalogue.children?.run {
            if (isEmpty()) return@run
            val list = mutableListOf<String>()
            forEach {
                ids(it)?.apply {
                    list.add(this)
                }
            }
            return list.joinToString(",")
        }
        return catalogue.chapter_id
    }

    private var pjData: TrackData? = null

    private fun trackEvaluate(view: JDEvaluateView, screenHeight: Int) {
        val recyclerView = view.getRecyclerView()
        if (pjData == null) {
            pjData = TrackData().apply {
                moduleName = "评价"
                moduleAmount =
                    (recyclerView.adapter as JDCourseDetailEvaluateAdapter).data.size
            }
        }
        pjData?.run {
            // Evaluate rows are reported by their 1-based child index, not by a data id.
            trackRecyclerView(view, recyclerView, this, screenHeight) {
                (it + 1).toString()
            }
        }
    }

    private var tjData: TrackData? = null

    private fun trackRecommend(view: JDRecommendView, screenHeight: Int) {
        val recyclerView = view.getRecyclerView()
        val mAdapter = recyclerView.adapter as JDCourseRecommendMoreAdapter
        val list = mAdapter.data
        if (tjData == null) {
            tjData = TrackData().apply {
                moduleName = "推荐"
                moduleAmount = list.size
            }
        }
        tjData?.run {
            trackRecyclerView(view, recyclerView, this, screenHeight) {
                // Maps the child index to the course id at the same position in the adapter data.
                list[it].course_id
            }
        }
    }

    private fun trackRecyclerView(
        view: View,
        recyclerView: RecyclerView,
        data: TrackData,
        screenHeight: Int,
        convertIdCallback: (Int) -> String?
    ) {
        // Offsets are in the outer list's coordinates: the inner child's bottom is shifted by the
        // module's top plus the band. E.g. view.top -500, band 144 and child bottom 600 give 244,
        // which is above the band, so that row is recorded.
        val top = view.top + offsetHeight
        val bottom = view.bottom
        for (i in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(i)
            val childHeight = top + childView.bottom
            val offset = 0 + offsetHeight
            if (childHeight <= offset) continue
            val childTop = childHeight - childView.height
            // Stops at the first row starting at or below the module's bottom or the list's
            // height.
            if (childTop >= bottom || childTop >= screenHeight) break
            convertIdCallback(i)?.let { data.exposureId.add(it) }
        }
    }

    fun initData(detail: JDCourseDetail?) {
        this.detail = detail
        // Purchased courses disable tracking at once. Otherwise enabling is posted to the list's
        // queue, so it takes effect after work already queued there.
        if (detail?.hasPurchase() == true) {
            init = false
        } else {
            recyclerView.post {
                init = true
            }
        }
    }

    fun onStop() {
        if (!init) return

        // If the context is not a ScreenAutoTracker, nothing is sent or cleared, and exposures
        // carry into the next onStop.
        val tracker = recyclerView.context as? ScreenAutoTracker
        if (tracker != null) {
            // The index only decides whether is_clickmore is added (index 0, the detail module).
            tracker(tracker, jsData, 0)
            tracker(tracker, mlData, 1)
            tracker(tracker, pjData, 2)
            tracker(tracker, tjData, 3)
            jsData = null
            mlData = null
            pjData = null
            tjData = null
        }

        stopTimer()
    }

    /**
     * Modules never seen have null data and send nothing.
     */
    private fun tracker(tracker: ScreenAutoTracker, data: TrackData?, type: Int) {
        data ?: return
        JDTrack(tracker).run {
            put("module_name", data.moduleName)
            if (type == 0) put("is_clickmore", if (data.isClickMore) 1 else 0)
            val count = data.exposureId.size
            val total = data.moduleAmount
            put("exposure_amount", count)
            put("module_amount", total)
            // Integer percent, omitted when there are no items: 3 of 7 gives "42%".
            if (total > 0) put("exposure_percent", "${count * 100 / total}%")
            put("exposur_id", data.exposureId.joinToString(","))

            // course_name is added only when the whole nested chain is non-null.
            detail?.run {
                course_base_info?.run {
                    course_info?.run {
                        put("course_name", title)
                    }
                }
            }
            track("ExposureAction")
        }
    }

    /**
     * Per-module accumulator for one reporting period. moduleHeight is set only for the detail
     * module, and exposureId is a set so repeated sightings count once.
     */
    class TrackData {
        var moduleName: String? = null
        var moduleAmount = 0
        var moduleHeight = 0
        var isClickMore = false
        var exposureId = mutableSetOf<String>()
    }
}
