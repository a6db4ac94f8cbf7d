/*
 * Renders the search entry row of a course list. When the item carries shading words it shows a
 * scrolling marquee of them, otherwise a static hint, and either one opens search (or a link) and
 * records tracking events. convert binds the item and stores it in data, which startMarqueeView
 * later reads to restart scrolling. Attaching the row view to the window drives onResume, which
 * moves the lifecycle registry to resumed and restarts the marquee at the index from
 * JDCourseSearchSp; detaching drives onPause, which stops it.
 */
package com.valneno.module.course.recommend.view

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.course.room.utils.MarqueeView
import com.valneno.module.search.bean.JDCourseSearchShadingData
import com.valneno.module.search.page.course.JDCourseSearchActivity
import com.valneno.module.search.utils.JDCourseSearchSp
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.course.college.adapter.BaseItemView
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.course.list.JDCourseListActivity
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDCourseSearchItemView(view: View) : BaseItemView(view), LifecycleOwner {
    companion object {
        @LayoutRes
        const val LAYOUT_ID: Int = R.layout.jd_course_type_search

        @LayoutRes
        const val TYPE: Int = R.layout.jd_course_type_search
    }

    /**
     * 跑马灯
     */
    var marqueeView: MarqueeView<JDCourseSearchShadingData>? = null
        /**
         * Only this class assigns it, in convert, so it stays null until the first bind.
         */
        private set
    private var data: JDCourseCollegeItem? = null

    fun onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        LogUtils.e("onResume")
        // The marquee is visible only when convert found shading words, so an item without them
        // never starts scrolling here.
        if (marqueeView?.isVisible == true) {
            JDCourseSearchSp.getIndex()?.run {
                startMarqueeView(this)
            }
        }
    }

    fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        LogUtils.e("onPause")
        stopMarqueeView()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Hands this row to the fragment each time BaseItemView reports the attach.
        fragment.onSearchAttach(this)
    }

    override fun convert(context: Context, item: JDCourseCollegeItem) {
        this.data = item
        getView<View>(R.id.textAllCourse).onClick {
            it.context?.show(JDCourseListActivity::class.java)
        }
        marqueeView = getView(R.id.textFlipper)
        val editText = getView<View>(R.id.textHint)
        // A null searchShadingData and an empty word list both pick the static hint branch.
        if (item.searchShadingData?.shading_words.isNullOrEmpty()) {
            editText.visibility = View.VISIBLE
            marqueeView?.visibility = View.GONE
            editText.onClick {
                JDCourseSearchActivity.start(context, paramsType = "course")
                if (context is ScreenAutoTracker) {
                    JDTrack(context).put("event_name", "点击搜索入口")
                        .track("EnterSearchClicks")
                }
                // Tracks against marqueeView even though the click came from the hint view.
                QSTrackerClick(marqueeView).track("enter_search")
            }
        } else {
            editText.visibility = View.GONE
            marqueeView?.visibility = View.VISIBLE
            JDCourseSearchSp.getIndex()?.run {
                startMarqueeView(this)
            }
            // position indexes the same shading_words list the marquee was started with; a word
            // with a non-empty link navigates by router, otherwise its title becomes the search
            // key.
            marqueeView?.setOnItemClickListener { position, textView ->
                val link = item.searchShadingData?.shading_words?.get(position)?.link
                if (link.isNullOrEmpty()) {
                    val word = item.searchShadingData?.shading_words?.get(position)?.title
                    JDCourseSearchActivity.start(context, paramsKey = word, paramsType = "course")
                } else {
                    QSRouters.build(context).navigation(link)
                }
                if (context is ScreenAutoTracker) {
                    JDTrack(context).put("event_name", "点击搜索入口")
                        .track("EnterSearchClicks")
                }
                QSTrackerClick(marqueeView).track("enter_search")
            }
        }
    }

    /**
     * Lazy, so the registry is built on first use; the init block's listener and getLifecycle both
     * reach it through this delegate.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * 开始滚动
     */
    private fun startMarqueeView(index: Int) {
        try {
            // A missing list counts as size 0, so any positive index falls back to 0.
            val size = data?.searchShadingData?.shading_words?.size ?: 0
            // Example: with 3 words, a stored index of 5 starts at 0, while 2 starts at word 2.
            if (index > size) {
                marqueeView?.startWithList(data?.searchShadingData?.shading_words, 0)
            } else {
                marqueeView?.startWithList(data?.searchShadingData?.shading_words, index)
            }
        } catch (e: Exception) {
            // Any exception from the marquee retries from the first word.
            marqueeView?.startWithList(data?.searchShadingData?.shading_words, 0)
        }
    }

    /**
     * 停止滚动
     */
    private fun stopMarqueeView() {
        marqueeView?.stopFlipping()
    }

    init {
        // Attach and detach of the row view act as resume and pause, so scrolling stops while the
        // row is detached.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                onResume()
                LogUtils.e("onViewAttachedToWindow")
            }

            override fun onViewDetachedFromWindow(view: View) {
                onPause()
                LogUtils.e("onPause")
            }
        })
    }
}
